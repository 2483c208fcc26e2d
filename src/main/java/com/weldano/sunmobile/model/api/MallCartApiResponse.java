/*
 * The whole cart is one GoodsCartEntity, read via getCartEntity; null when absent.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.GoodsCartEntity;

/**
 * 购物车
 */
public class MallCartApiResponse extends ApiResponse {
    private GoodsCartEntity cartEntity;

    public GoodsCartEntity getCartEntity() {
        return cartEntity;
    }
}
