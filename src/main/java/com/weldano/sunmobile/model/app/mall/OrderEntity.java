/*
 * Groups a list of GoodsEntity items under an int orderId and an int status as a mutable bean.
 */
package com.weldano.sunmobile.model.app.mall;

import java.util.ArrayList;

public class OrderEntity {
    private ArrayList <GoodsEntity> goods;
    private int orderId;
    /**
     * status starts at -1 rather than 0, so a new order reports -1 until setStatus is called.
     */
    private int status = -1; // 订单状态

    public ArrayList <GoodsEntity> getGoods() {
        return goods;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setGoods(ArrayList <GoodsEntity> goods) {
        this.goods = goods;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
