/*
 * Core-layer result callback; onSuccess can carry extra values through its varargs.
 */
package com.weldano.sunmobile.core;

/**
 * core 层业务回调：成功时返回数据及附加参数，失败时返回错误码与描述
 */
public interface IActionCallbackListener<T> {

    void onSuccess(T data, Object... objects);

    void onFailure(String errorEvent, String message);
}
