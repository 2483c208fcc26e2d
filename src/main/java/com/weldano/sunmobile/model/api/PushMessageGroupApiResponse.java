package com.weldano.sunmobile.model.api;

/**
 * 分组推送消息，调用方只读取code和codeDesc
 */
public class PushMessageGroupApiResponse extends ApiResponse {
}
