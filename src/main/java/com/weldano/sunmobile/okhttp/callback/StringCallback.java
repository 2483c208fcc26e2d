/*
 * Reads the whole body into a String on the worker thread; the body can be read only once.
 */
package com.weldano.sunmobile.okhttp.callback;

import okhttp3.Response;

/**
 * 以字符串返回响应体
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Exception {
        return response.body().string();
    }
}
