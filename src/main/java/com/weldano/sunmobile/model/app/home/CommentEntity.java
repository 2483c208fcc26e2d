/*
 * Comment record with the author, text, date, a list of replies and counts for replies and zan,
 * each behind a getter and setter. replyTotal is stored apart from replyList, so the count can
 * differ from the list size, and the list may be null until set.
 */
package com.weldano.sunmobile.model.app.home;

import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;

import java.util.List;

public class CommentEntity {

    /**
     * alreadyZan and zanTotal are set separately; nothing here updates one from the other.
     */
    private int alreadyZan;
    private int commentId;
    private String content;
    private String createDate;
    /**
     * isAuthor is an int, not a boolean; its getter is named isIsAuthor and returns that int
     * unchanged.
     */
    private int isAuthor;
    /**
     * The reply list is kept by reference, so edits through getReplyList change this object.
     */
    private List<CommentReplyEntity> replyList;
    private int replyTotal;
    private UserEntity userEntity;
    private int zanTotal;

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int isIsAuthor() {
        return isAuthor;
    }

    public List<CommentReplyEntity> getReplyList() {
        return replyList;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setReplyList(List<CommentReplyEntity> replyList) {
        this.replyList = replyList;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
