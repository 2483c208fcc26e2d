/*
 * Carries an order id and state from the constructor, plus a goods id that can only be filled in
 * afterwards through its setter.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：订单状态变化
 */
public class OrderStateMsgEvent {
    private int orderId;
    private int state;
    private int goodsId;

    /**
     * goodsId is not set here and stays 0 until setGoodsId is called.
     */
    public OrderStateMsgEvent(int orderId, int state) {
        this.orderId = orderId;
        this.state = state;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
