/*
 * Returns a comment list together with an int target id, both added to the shared header fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.home.CommentEntity;

import java.util.List;

public class CommentListApiResponse extends ApiResponse {
    /**
     * Primitive int, so it reads 0 when the reply omits it.
     */
    private int targetId;
    private List<CommentEntity> commentList;

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
