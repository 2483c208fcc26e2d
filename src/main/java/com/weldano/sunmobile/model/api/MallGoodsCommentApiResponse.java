/*
 * Carries the comment list for one goods item together with that item's id, each stored and
 * returned as set.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.GoodsCommentsEntity;

import java.util.List;

public class MallGoodsCommentApiResponse extends ApiResponse {

    private List<GoodsCommentsEntity> goodsComments;
    /**
     * Nothing here checks that every entry in goodsComments belongs to this id.
     */
    private int goodsId;

    public List<GoodsCommentsEntity> getGoodsComments() {
        return goodsComments;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsComments(List<GoodsCommentsEntity> goodsComments) {
        this.goodsComments = goodsComments;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
