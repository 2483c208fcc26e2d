/*
 * Carries an order code and a list of recommended goods; it is Serializable, so GoodsEntity must
 * be serializable as well for Java serialization of this object to succeed.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.GoodsEntity;

import java.io.Serializable;
import java.util.List;

public class MallPayApiResponse extends ApiResponse implements Serializable{

    private String orderCode;
    private List<GoodsEntity> recommendGoods;

    public String getOrderCode() {
        return orderCode;
    }

    public List<GoodsEntity> getRecommendGoods() {
        return recommendGoods;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setRecommendGoods(List<GoodsEntity> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }
}
