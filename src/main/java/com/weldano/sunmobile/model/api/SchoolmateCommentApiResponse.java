/*
 * Carries the list of the user's own comments in the schoolmate circle, handed out by reference
 * with no copying.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.schoolmate.SchoolmateCommentEntity;

import java.util.List;

/**
 * 我在同学圈的评论
 */
public class SchoolmateCommentApiResponse extends ApiResponse {
    private List<SchoolmateCommentEntity> commentList;

    public List<SchoolmateCommentEntity> getCommentList() {
        return commentList;
    }
}
