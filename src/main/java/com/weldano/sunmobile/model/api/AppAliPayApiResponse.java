/*
 * Adds the single body string to the response, exposed read-only through getBody.
 */
package com.weldano.sunmobile.model.api;

/**
 * 支付宝下单返回，body为交给支付宝SDK的订单串
 */
public class AppAliPayApiResponse extends ApiResponse {
    private String body;

    public String getBody() {
        return body;
    }
}
