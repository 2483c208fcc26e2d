/*
 * Generic callback through which each api-layer request delivers its parsed result or its error.
 */
package com.weldano.sunmobile.api;

/**
 * api 层请求回调：成功时返回解析后的响应，失败时返回错误码与描述
 */
public interface IApiCallbackListener<T> {

    void onSuccess(T data);

    void onFailure(String errorEvent, String message);
}
