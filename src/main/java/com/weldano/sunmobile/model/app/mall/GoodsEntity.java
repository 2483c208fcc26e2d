/*
 * Holds one goods item as a serializable mutable bean, used as the element type of the goods lists
 * in GoodsCartEntity and OrderEntity. Besides its int and string data fields it carries two
 * boolean flags, isSelected and isDelete, whose starting values are fixed in their declarations
 * rather than left to Java defaults.
 */
package com.weldano.sunmobile.model.app.mall;

import java.io.Serializable;

/**
 * 商品
 */
public class GoodsEntity implements Serializable {

    private int commentStatus;
    private int goodsCredits;
    private int goodsId;
    private String goodsImg;
    private int goodsInventory;
    private String goodsName;
    private int goodsNumber;
    private int isExchange;
    private String listImg;
    /**
     * A new item starts selected (true) and not deleted (false), so code that builds items and
     * relies on the defaults gets selection switched on.
     */
    private boolean isSelected = true;
    private boolean isDelete = false;

    public int getCommentStatus() {
        return commentStatus;
    }

    public int getGoodsCredits() {
        return goodsCredits;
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

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public String getListImg() {
        return listImg;
    }

    /**
     * The boolean accessors follow the isX/setX pattern, so setDelete writes isDelete and
     * setSelected writes isSelected.
     */
    public boolean isDelete() {
        return isDelete;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setGoodsCredits(int goodsCredits) {
        this.goodsCredits = goodsCredits;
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

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
