package com.weldano.sunmobile.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 回调基类：convertResponse 在子线程把响应转成结果，onSuccess / onError 在主线程调用
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** HTTP 错误（非 2xx）或网络异常；response 可能为 null */
    public void onError(Call call, Response response, Exception e) {
    }
}
