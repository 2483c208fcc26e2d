/*
 * The id is an int defaulting to 0; the time stays a string, null when absent.
 */
package com.weldano.sunmobile.model.api;

/**
 * 发表评论或回复的返回：新评论编号和评论时间
 */
public class CommentApiResponse extends ApiResponse {
    private int commentId;
    private String commentTime;

    public int getCommentId() {
        return commentId;
    }

    public String getCommentTime() {
        return commentTime;
    }
}
