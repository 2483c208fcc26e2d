/*
 * Pairs one comment's id, text and date with a SchoolmateShareEntity reference, using plain
 * accessors that store and return values unchanged.
 */
package com.weldano.sunmobile.model.app.schoolmate;

public class SchoolmateCommentEntity {

    private String commentContent;
    private int commentId;
    private String createDate;
    /**
     * Stored by reference, so edits to the shared entity are visible through every comment holding
     * it. Unlike the dynamic entities, this class is not Serializable.
     */
    private SchoolmateShareEntity shareEntity;

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public SchoolmateShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setShareEntity(SchoolmateShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

}
