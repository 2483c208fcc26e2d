package com.weldano.sunmobile.model.api;

/**
 * 开始录制，调用方只读取code和codeDesc
 */
public class LiveStartRecordApiResponse extends ApiResponse {
}
