/*
 * Holds one topic post's detail: the author, id, time, title, body, like and comment counts,
 * whether the current user liked it, its comments and its image list. Each field has a plain
 * getter and setter, and no method derives one field from another.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.home.CommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 话题详情API Response</p>
 *
 */
public class TopicDetailApiResponse extends ApiResponse {

    private UserEntity userEntity; //用户信息
    /**
     * Stays 0 until set, since int fields start at 0.
     */
    private int topicId;    //帖子Id
    /**
     * Kept as the raw string from the reply, not parsed into a date here.
     */
    private String modifiedDate; //帖子发布时间
    private String topicTitle;   //帖子标题
    private String topicContent;   //帖子内容
    /**
     * zanTotal and commentTotal are stored apart from commentList, and nothing here keeps
     * commentTotal equal to commentList.size().
     */
    private int zanTotal;         //点赞数量
    private int commentTotal;     //评论数量
    /**
     * An int rather than a boolean, so callers compare it to a number, and it reads 0 until set.
     */
    private int alreadyZan;      //是否点过赞
    private List<CommentEntity> commentList;     //评论列表
    /**
     * Declared as ArrayList, not List, so the getter and setter use that concrete type and a
     * caller cannot pass any other List.
     */
    private ArrayList<String> topicImgList;


    /**
     * 是否作者
     */
    private int isAuthor;

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    /**
     * Returns the int flag from the field above; like alreadyZan it is 0 until set.
     */
    public int getIsAuthor() {
        return isAuthor;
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

    /**
     * Returns the stored ArrayList itself, so adding images through it changes this object.
     */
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

    public void setCommentList(List<CommentEntity> commentList) {
        this.commentList = commentList;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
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
