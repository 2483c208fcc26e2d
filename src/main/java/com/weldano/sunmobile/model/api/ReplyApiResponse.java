/*
 * Carries the remaining replies to a comment as one list, returned by reference through a single
 * getter.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.CommentReplyEntity;

import java.util.List;

/**
 * 评论的其余回复
 */
public class ReplyApiResponse extends ApiResponse {
    private List<CommentReplyEntity> replyList;

    public List<CommentReplyEntity> getReplyList() {
        return replyList;
    }
}
