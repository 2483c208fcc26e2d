/*
 * Holds one schoolmate post as serializable mutable fields: content and title, author, reply list,
 * image list, liking users, and several int flags and counts. Getters and setters store and return
 * references with no copying or validation. No count is derived from its list, so totals and lists
 * can disagree unless callers update both. Unlike DynamicDataListEntity, targetId here is an int.
 */
package com.weldano.sunmobile.model.app.schoolmate;

import com.weldano.sunmobile.model.app.CommentReplyEntity;
import com.weldano.sunmobile.model.app.UserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolmateDynamicEntity implements Serializable {

    /**
     * Flags such as alreadyZan and the is- fields are ints with no range check, so any integer set
     * is read back unchanged.
     */
    private int alreadyZan;
    private int commentTotal;
    private String content;
    private String createDate;
    private int isAllowLearn;
    private int isAuthor;
    private int isDelete;
    private int isPublic;

    /**
     * Serialization also writes the CommentReplyEntity and UserEntity objects reached through
     * these fields, so each must be serializable, or writing throws NotSerializableException.
     */
    private List<CommentReplyEntity> replyList;
    private int shareId;
    /**
     * Declared as ArrayList rather than List, so setShareImgList and setZanList accept only
     * ArrayList instances.
     */
    private ArrayList<String> shareImgList;
    private int targetId;
    private String targetType;
    private String title;
    private UserEntity userEntity;
    private int zanId;
    private ArrayList<UserEntity> zanList;
    /**
     * Not recomputed from zanList; setZanList leaves this count as it was.
     */
    private int zanTotal;

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsAllowLearn() {
        return isAllowLearn;
    }

    /**
     * The accessor for isAuthor is named isIsAuthor and returns an int, so code finding it by the
     * getX naming pattern must use this exact name.
     */
    public int isIsAuthor() {
        return isAuthor;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public List<CommentReplyEntity> getReplyList() {
        return replyList;
    }

    public int getShareId() {
        return shareId;
    }

    public ArrayList<String> getShareImgList() {
        return shareImgList;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTitle() {
        return title;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public int getZanId() {
        return zanId;
    }

    /**
     * Returns the live list, so adding or removing users through it changes this entity without
     * touching zanTotal.
     */
    public ArrayList<UserEntity> getZanList() {
        return zanList;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIsAllowLearn(int isAllowLearn) {
        this.isAllowLearn = isAllowLearn;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setReplyList(List<CommentReplyEntity> replyList) {
        this.replyList = replyList;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setShareImgList(ArrayList<String> shareImgList) {
        this.shareImgList = shareImgList;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public void setZanList(ArrayList<UserEntity> zanList) {
        this.zanList = zanList;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

}
