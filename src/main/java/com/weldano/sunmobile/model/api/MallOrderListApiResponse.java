/*
 * Carries a user's order list, the order total and a contact flag, each a plain field read and
 * written without checks.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mall.OrderEntity;

import java.util.List;

public class MallOrderListApiResponse extends ApiResponse {


    private int isContacter; // 1-已填写联系人信息； 0-未填写过联系人信息

    /**
     * Set separately from orders, so it need not equal orders.size().
     */
    private int orderNumber; // 订单总数

    /**
     * Returned by reference; null until setOrders runs.
     */
    private List<OrderEntity> orders;

    public int getIsContacter() {
        return isContacter;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public List<OrderEntity> getOrders() {
        return orders;
    }

    public void setIsContacter(int isContacter) {
        this.isContacter = isContacter;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrders(List<OrderEntity> orders) {
        this.orders = orders;
    }
}
