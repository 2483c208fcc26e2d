/*
 * One GoodDetailsEntity per response, exposed through getGoodDetailsEntity and null when the
 * response had none.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.GoodDetailsEntity;

/**
 * 商品详情
 */
public class MallGoodsInfoApiResponse extends ApiResponse {
    private GoodDetailsEntity goodDetailsEntity;

    public GoodDetailsEntity getGoodDetailsEntity() {
        return goodDetailsEntity;
    }
}
