package com.weldano.sunmobile.model.api;

/**
 * 支付宝授权信息，调用方只读取code和codeDesc
 */
public class AlipayAuthInfo extends ApiResponse {
}
