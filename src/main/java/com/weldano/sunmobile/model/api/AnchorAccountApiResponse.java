package com.weldano.sunmobile.model.api;

/**
 * 主播账号，调用方只读取code和codeDesc
 */
public class AnchorAccountApiResponse extends ApiResponse {
}
