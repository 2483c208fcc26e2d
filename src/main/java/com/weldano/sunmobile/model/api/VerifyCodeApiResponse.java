package com.weldano.sunmobile.model.api;

/**
 * 获取验证码，调用方只读取code和codeDesc
 */
public class VerifyCodeApiResponse extends ApiResponse {
}
