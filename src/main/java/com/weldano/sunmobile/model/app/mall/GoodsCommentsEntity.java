/*
 * Holds one comment record as a mutable bean of six fields: commentDate, content and reviewers as
 * strings, and commentLevel, goodsId and isAnonymity as ints, each with a plain getter and setter.
 */
package com.weldano.sunmobile.model.app.mall;

/**
 * 商品评论
 */
public class GoodsCommentsEntity {

    private String commentDate;
    private int commentLevel;
    private String content;
    private int goodsId;
    /**
     * isAnonymity is an int rather than a boolean, so any int is kept as given; nothing here
     * limits it to 0 and 1.
     */
    private int isAnonymity;
    private String reviewers;

    public String getCommentDate() {
        return commentDate;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public String getContent() {
        return content;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public String getReviewers() {
        return reviewers;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public void setReviewers(String reviewers) {
        this.reviewers = reviewers;
    }

}
