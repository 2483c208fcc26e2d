/*
 * Being a subclass, it carries both the inherited comment list and its own reply list of
 * LiveCommentReplyEntity; each getter reads only its own field.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LiveCommentReplyEntity;

import java.util.List;

/**
 * 直播回放评论的更多回复。
 * LiveActionImpl.getMoreReplyList 按 LiveCommentListApiResponse 接收结果，再交给等待
 * LiveReplyApiResponse 的界面，所以本类继承它，两处的类型转换才都成立。
 */
public class LiveReplyApiResponse extends LiveCommentListApiResponse {
    private List<LiveCommentReplyEntity> replyList;

    public List<LiveCommentReplyEntity> getReplyList() {
        return replyList;
    }
}
