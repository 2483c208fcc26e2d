package com.weldano.sunmobile.model.api;

/**
 * 推流地址，调用方只读取code和codeDesc
 */
public class LiveGetRtmpUrlApiResponse extends ApiResponse {
}
