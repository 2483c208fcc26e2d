/*
 * Holds one question in list form: title, status, date, coin count, images, the asking UserEntity,
 * and several int flags and ids. Compared with KnowQuestionDetailEntity, it has no answers and no
 * added text. It also has no already-share or already-collect flags and keeps only shareId and
 * collectId. The accessors only store and return, so no field is derived from another.
 */
package com.weldano.sunmobile.model.app.ask;

import com.weldano.sunmobile.model.app.UserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 知问问题
 */
public class KnowQuestionEntity implements Serializable {

    /**
     * answerTotal is a String, not an int, so the count comes back as text, and any arithmetic
     * needs parsing first. For example, "12" must go through Integer.parseInt before 1 can be
     * added, and a null or non-numeric value would make that call throw.
     */
    private String answerTotal;
    private String createDate;
    /**
     * collectId and shareId are plain ints that default to 0 until set.
     */
    private int collectId;
    private int isAuthor;
    /**
     * isDelete is an int flag like isAuthor, and this class stores any value it is given.
     */
    private int isDelete;
    private int goldCoins;
    private String knowStatus;
    private int knowQuestionId;
    private String title;
    private UserEntity userEntity;
    private int shareId;
    /**
     * Stored and returned by reference, without copying, and null until set.
     */
    private List<String> knowImgList;

    public String getAnswerTotal() {
        return answerTotal;
    }

    public int getCollectId() {
        return collectId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public List<String> getKnowImgList() {
        return knowImgList;
    }

    public int getKnowQuestionId() {
        return knowQuestionId;
    }

    public String getKnowStatus() {
        return knowStatus;
    }

    public int getShareId() {
        return shareId;
    }

    public String getTitle() {
        return title;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setAnswerTotal(String answerTotal) {
        this.answerTotal = answerTotal;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setGoldCoins(int goldCoins) {
        this.goldCoins = goldCoins;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setKnowImgList(List<String> knowImgList) {
        this.knowImgList = knowImgList;
    }

    public void setKnowQuestionId(int knowQuestionId) {
        this.knowQuestionId = knowQuestionId;
    }

    public void setKnowStatus(String knowStatus) {
        this.knowStatus = knowStatus;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
