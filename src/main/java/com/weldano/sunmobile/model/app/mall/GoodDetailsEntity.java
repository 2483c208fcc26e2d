/*
 * Holds one goods record for a details view as a plain mutable bean: int counts, string fields, a
 * list of nested GoodsBannerEntity entries and a list of GoodsCommentsEntity records. Every field
 * is read and written only through its own getter and setter, with no validation and no rules
 * across fields. Callers must keep related values consistent themselves, for example
 * commentsNumber against the size of goodsComments.
 */
package com.weldano.sunmobile.model.app.mall;

import java.util.List;

/**
 * 商品详情
 */
public class GoodDetailsEntity {
    /**
     * The int fields are 0 until their setters run, so a 0 from a getter cannot tell an unset
     * value from a real zero.
     */
    private int attention;
    private int cartGoodsNum;
    private int commentsNumber;
    /**
     * goodsBanner and goodsComments are null until set. The setters store the caller's list
     * reference as given, so later changes to that list show through the getters.
     */
    private List<GoodsBannerEntity> goodsBanner;
    private List<GoodsCommentsEntity> goodsComments;
    private int goodsCredits;
    private String goodsDetails;
    private int goodsId;
    private String goodsImg;
    private int goodsInventory;
    private String goodsName;
    private int postage;

    public int getAttention     () {
        return attention;
    }

    public int getCartGoodsNum() {
        return cartGoodsNum;
    }

    public int getCommentsNumber() {
        return commentsNumber;
    }

    public List<GoodsBannerEntity> getGoodsBanner() {
        return goodsBanner;
    }

    public List<GoodsCommentsEntity> getGoodsComments() {
        return goodsComments;
    }

    public int getGoodsCredits() {
        return goodsCredits;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public int getGoodsInventory() {
        return goodsInventory;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getPostage() {
        return postage;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setCartGoodsNum(int cartGoodsNum) {
        this.cartGoodsNum = cartGoodsNum;
    }

    public void setCommentsNumber(int commentsNumber) {
        this.commentsNumber = commentsNumber;
    }

    public void setGoodsBanner(List<GoodsBannerEntity> goodsBanner) {
        this.goodsBanner = goodsBanner;
    }

    public void setGoodsComments(List<GoodsCommentsEntity> goodsComments) {
        this.goodsComments = goodsComments;
    }

    public void setGoodsCredits(int goodsCredits) {
        this.goodsCredits = goodsCredits;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    /**
     * As a static nested class it can be created without an enclosing GoodDetailsEntity. It
     * carries two strings, img and imgClearness, each with a plain getter and setter and nothing
     * else.
     */
    public static class GoodsBannerEntity {
        private String img;
        private String imgClearness;

        public String getImg() {
            return img;
        }

        public String getImgClearness() {
            return imgClearness;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgClearness(String imgClearness) {
            this.imgClearness = imgClearness;
        }
    }
}
