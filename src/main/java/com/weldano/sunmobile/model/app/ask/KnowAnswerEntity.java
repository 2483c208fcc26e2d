/*
 * Holds one answer to a question: its text, image list, date, author and best-answer flags, the
 * answering UserEntity, and like data. The getters and setters only store and return, so nothing
 * keeps zanTotal in step with the size of zanList. Nothing links zanId to alreadyZan either. The
 * class is Serializable, and the nested UserEntity objects are Serializable as well.
 */
package com.weldano.sunmobile.model.app.ask;

import com.weldano.sunmobile.model.app.UserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 知问回答
 */
public class KnowAnswerEntity implements Serializable {

    private String answerText;
    private String createDate;
    /**
     * An int flag, unlike isBestAnswer below, so its accessors are getIsAuthor and setIsAuthor,
     * and any int is kept.
     */
    private int isAuthor;
    /**
     * This is the only boolean flag. Its accessors are isBestAnswer() and setBestAnswer(), so its
     * property name differs from the field name.
     */
    private boolean isBestAnswer;
    private int knowAnswerId;
    /**
     * A full nested UserEntity rather than an id, so it is serialized together with the answer. It
     * is null until set.
     */
    private UserEntity userEntity;
    private int alreadyZan;
    /**
     * zanId and alreadyZan are separate ints that both default to 0, and the class does not tie
     * one to the other.
     */
    private int zanId;
    private int zanTotal;//点赞总数
    /**
     * Both lists are stored and returned by reference, not copied, and are null until set, so
     * check them before iterating.
     */
    private List<String> answerImgList;
    private List<UserEntity> zanList;

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public List<String> getAnswerImgList() {
        return answerImgList;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public int getKnowAnswerId() {
        return knowAnswerId;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public int getZanId() {
        return zanId;
    }

    public List<UserEntity> getZanList() {
        return zanList;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public boolean isBestAnswer() {
        return isBestAnswer;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public void setAnswerImgList(List<String> answerImgList) {
        this.answerImgList = answerImgList;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setBestAnswer(boolean bestAnswer) {
        isBestAnswer = bestAnswer;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setKnowAnswerId(int knowAnswerId) {
        this.knowAnswerId = knowAnswerId;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public void setZanList(List<UserEntity> zanList) {
        this.zanList = zanList;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
