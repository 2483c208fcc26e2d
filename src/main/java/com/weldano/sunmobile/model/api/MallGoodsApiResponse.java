/*
 * Carries a list of goods and a cart count from the server; each accessor reads or writes one
 * field.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.GoodsEntity;

import java.util.List;

public class MallGoodsApiResponse extends ApiResponse {

    private List<GoodsEntity> goods;//商品列表
    /**
     * Set separately from goods, so it can differ from goods.size().
     */
    private int cartGoodsNum;//当前购物车中商品数量

    public int getCartGoodsNum() {
        return cartGoodsNum;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setCartGoodsNum(int cartGoodsNum) {
        this.cartGoodsNum = cartGoodsNum;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

}
