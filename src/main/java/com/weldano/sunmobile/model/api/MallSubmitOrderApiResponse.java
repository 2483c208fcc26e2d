/*
 * Carries the outcome of submitting an order: an exchange flag, an order id and a credit total,
 * all plain ints.
 */
package com.weldano.sunmobile.model.api;

public class MallSubmitOrderApiResponse extends ApiResponse {

    private int isExchange;//1:可以兑换,0:积分不足
    /**
     * Both read 0 until set, which cannot be told apart from a real zero value.
     */
    private int orderId;
    private int totalCredits;

    public int getIsExchange() {
        return isExchange;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getTotalCredits() {
        return totalCredits;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTotalCredits(int totalCredits) {
        this.totalCredits = totalCredits;
    }
}
