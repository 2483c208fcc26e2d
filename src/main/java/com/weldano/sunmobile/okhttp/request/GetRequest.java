/*
 * Builds a plain GET request from the URL and settings held by the BaseRequest builder.
 */
package com.weldano.sunmobile.okhttp.request;

import okhttp3.Request;

/**
 * GET 请求，用于下载文件
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return getRequestBuilder().get().build();
    }
}
