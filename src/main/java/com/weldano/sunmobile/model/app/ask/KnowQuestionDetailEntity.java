/*
 * Holds the detail view of one question and extends ApiResponse, so a single object carries
 * whatever ApiResponse defines alongside the question data. It nests a separate best answer and
 * the full answer list as KnowAnswerEntity objects, the images as a String list and the asker as a
 * UserEntity. The accessors only store and return. As a result, bestAnswerEntity is not checked
 * against knowAnswerList, and the share and collect flags are not checked against their ids.
 */
package com.weldano.sunmobile.model.app.ask;

import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable here makes the class serializable in any case. However, fields
 * declared in ApiResponse are written out only if ApiResponse is itself Serializable.
 */
public class KnowQuestionDetailEntity extends ApiResponse implements Serializable {

    /**
     * addText and addTextCreateDate are Strings that stay null until set. They are kept apart from
     * createDate, and no date format is checked.
     */
    private String addText;
    private String addTextCreateDate;
    private String createDate;
    private int isAuthor;
    /**
     * The best answer is held as its own object, not as an index into knowAnswerList, so the same
     * answer can appear in both, and changing one copy does not update the other.
     */
    private KnowAnswerEntity bestAnswerEntity;
    /**
     * goldCoins is an int with no range check, so zero or negative values are stored as given.
     */
    private int goldCoins;
    /**
     * knowStatus is an unchecked String, as in KnowQuestionEntity.
     */
    private String knowStatus;
    private int knowQuestionId;
    private String title;
    private UserEntity userEntity;
    private int alreadyShare;//是否已经分享(已经分享：1  还没有分享：0)
    private int shareId;//分享的id【已经分享返回：分享记录id，没有分享返回：0】
    private int alreadyCollect;//是否已经收藏(已经收藏：1  还没有收藏：0)
    private int collectId;//收藏的id【已经收藏返回：收藏记录id，没有收藏返回：0】

    /**
     * Both lists are kept by reference and are null until set. Each answer in the list carries its
     * own user, images and like data.
     */
    private List<KnowAnswerEntity> knowAnswerList;
    private List<String> knowImgList;

    public String getAddText() {
        return addText;
    }

    public String getAddTextCreateDate() {
        return addTextCreateDate;
    }

    public int getAlreadyCollect() {
        return alreadyCollect;
    }

    public int getAlreadyShare() {
        return alreadyShare;
    }

    public KnowAnswerEntity getBestAnswerEntity() {
        return bestAnswerEntity;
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

    public List<KnowAnswerEntity> getKnowAnswerList() {
        return knowAnswerList;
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

    public void setAddText(String addText) {
        this.addText = addText;
    }

    public void setAddTextCreateDate(String addTextCreateDate) {
        this.addTextCreateDate = addTextCreateDate;
    }

    public void setAlreadyCollect(int alreadyCollect) {
        this.alreadyCollect = alreadyCollect;
    }

    public void setAlreadyShare(int alreadyShare) {
        this.alreadyShare = alreadyShare;
    }

    public void setBestAnswerEntity(KnowAnswerEntity bestAnswerEntity) {
        this.bestAnswerEntity = bestAnswerEntity;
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

    public void setKnowAnswerList(List<KnowAnswerEntity> knowAnswerList) {
        this.knowAnswerList = knowAnswerList;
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
