/*
 * Comments are LiveCommentEntity objects; LiveReplyApiResponse extends this class, so a reply
 * response also carries this list.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LiveCommentEntity;

import java.util.List;

/**
 * 直播回放评论列表
 */
public class LiveCommentListApiResponse extends ApiResponse {
    private List<LiveCommentEntity> commentList;

    public List<LiveCommentEntity> getCommentList() {
        return commentList;
    }
}
