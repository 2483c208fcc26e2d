/*
 * One comment on a live playback, with its author, text, date, like data and nested replies. Every
 * field has a getter and a setter, so an entry can be built or edited in place, for example after
 * a like or a new reply.
 */
package com.weldano.sunmobile.model.app.live;

import com.weldano.sunmobile.model.app.UserEntity;

import java.util.List;

/**
 * 直播回放的一条评论及其回复，字段同 home.CommentEntity
 */
public class LiveCommentEntity {
    /**
     * alreadyZan is an int flag rather than a boolean, and its values are not defined here.
     */
    private int alreadyZan;
    private int commentId;
    private String content;
    private String createDate;
    private List<LiveCommentReplyEntity> replyList;
    /**
     * replyTotal is stored separately from replyList and is not kept in step with it; setting one
     * does not update the other.
     */
    private int replyTotal;
    private UserEntity userEntity;
    /**
     * zanTotal is likewise independent of alreadyZan, so toggling a like means updating both
     * fields.
     */
    private int zanTotal;

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<LiveCommentReplyEntity> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<LiveCommentReplyEntity> replyList) {
        this.replyList = replyList;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
