/*
 * Keeps the pay parameters as a string-to-string map, which getData returns as stored.
 */
package com.weldano.sunmobile.model.api;

import java.util.Map;

/**
 * 微信下单返回，data为调起微信支付的参数，调用方用Gson原样转回JSON
 */
public class AppWechatPayApiResponse extends ApiResponse {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
