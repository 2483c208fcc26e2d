/*
 * Topic row data: title, text, image list, author, date and counts for comments and zan, each
 * reached through a plain getter and setter.
 */
package com.weldano.sunmobile.model.app.group;

import com.weldano.sunmobile.model.app.UserEntity;

import java.util.ArrayList;

public class TopicListEntity {
    /**
     * alreadyZan is an int flag separate from zanTotal; setting one never changes the other, so
     * callers must update both together.
     */
    private int alreadyZan;
    private int commentTotal;
    /**
     * The date is held as a string, not parsed or checked.
     */
    private String modifiedDate;
    private String topicContent;
    private int topicId;
    /**
     * Kept as the ArrayList reference given, so it may be null, and edits through the getter
     * change this object.
     */
    private ArrayList<String> topicImgList;
    private String topicTitle;
    /**
     * Author data is held by reference, not copied.
     */
    private UserEntity userEntity;
    private int zanTotal;

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public int getTopicId() {
        return topicId;
    }

    public ArrayList<String> getTopicImgList() {
        return topicImgList;
    }

    public String getTopicTitle() {
        return topicTitle;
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

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicImgList(ArrayList<String> topicImgList) {
        this.topicImgList = topicImgList;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
