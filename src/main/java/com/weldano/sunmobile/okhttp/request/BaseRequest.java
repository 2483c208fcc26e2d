/*
 * Base for fluent requests. Subclasses supply buildRequest, and getRequestBuilder gives them a
 * builder that already has the url, tag and common headers. execute builds the request on the
 * caller's thread, enqueues it on the shared client, converts the response on OkHttp's worker
 * thread, and posts onSuccess or onError to the main thread. A canceled call gets no onError, and
 * for onSuccess the cancel state is checked again when the posted Runnable runs.
 */
package com.weldano.sunmobile.okhttp.request;

import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.okhttp.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求基类：url、tag、公共请求头，异步执行并在主线程回调；被取消的请求不回调
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected Object tag;

    public BaseRequest(String url) {
        this.url = url;
    }

    /**
     * R is the concrete subclass, so chained calls such as tag keep the subclass type; the cast
     * holds as long as each subclass passes itself as R.
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** 带 url、tag 和公共请求头的 Request.Builder */
    public Request.Builder getRequestBuilder() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        OkHttpUtils.getInstance().getCommonHeaders().applyTo(builder);
        return builder;
    }

    protected abstract Request buildRequest();

    /** 异步执行；非 2xx 和网络异常都走 onError */
    public <T> void execute(final AbsCallback<T> callback) {
        Request request;
        // If buildRequest fails on a bad or null url, the failure is reported through onError with
        // a null call and response, still posted to the main thread.
        try {
            request = buildRequest();
        } catch (IllegalArgumentException | NullPointerException e) {
            // url 不合法
            sendError(callback, null, null, e);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // A non-2xx response becomes an IOException so that it reaches onError with
                    // the response attached.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // Conversion runs here on the OkHttp thread, so file writes or parsing do not
                    // block the UI.
                    final T result = callback.convertResponse(response);
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the main thread because cancelTag can run between
                            // conversion and delivery.
                            if (!call.isCanceled()) {
                                callback.onSuccess(result, call, response);
                            }
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, call, response, e);
                } finally {
                    // The response is closed as soon as conversion ends, but onSuccess runs later,
                    // so by then its body can no longer be read and only metadata such as the code
                    // and headers is usable.
                    response.close();
                }
            }
        });
    }

    private static <T> void sendError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        // A canceled call gets no error callback, so cancelTag silences both network failures and
        // conversion errors.
        if (call != null && call.isCanceled()) {
            return;
        }
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
