/*
 * Central entry point for HTTP work. init must be called with the Application before getContext or
 * getDefaultDownloadDir is used, because both read the static context. getInstance lazily builds
 * one shared instance that owns the single OkHttpClient, a main-thread Handler for delivering
 * callbacks, and the common headers that every request builder copies in. post and get only create
 * request objects; BaseRequest later takes the client, headers and Handler from this singleton.
 */
package com.weldano.sunmobile.okhttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldano.sunmobile.okhttp.model.HttpHeaders;
import com.weldano.sunmobile.okhttp.request.GetRequest;
import com.weldano.sunmobile.okhttp.request.PostRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：持有应用 Context、唯一的 OkHttpClient、公共请求头，回调经主线程 Handler 分发
 */
public class OkHttpUtils {

    /**
     * Set only by init and null until then, so getDefaultDownloadDir would throw a
     * NullPointerException if called earlier.
     */
    private static Application context;
    private static OkHttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper, so Runnables posted to it run on the UI thread.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final HttpHeaders commonHeaders = new HttpHeaders();

    private OkHttpUtils() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** 默认下载目录：应用外部文件目录，没有时用缓存目录 */
    public static String getDefaultDownloadDir() {
        // getExternalFilesDir returns null when external storage is unavailable, which is why a
        // download folder under the cache dir is used as a fallback. Neither path is created here.
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getCacheDir(), "download");
        }
        return dir.getAbsolutePath();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** 主线程 Handler，所有回调都经它分发 */
    public Handler getDelivery() {
        return delivery;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** 公共请求头，加到之后的每一个请求上 */
    public OkHttpUtils addCommonHeaders(HttpHeaders headers) {
        // Merges rather than replaces: keys already present are overwritten by the new values, and
        // the other keys are kept.
        commonHeaders.putAll(headers);
        return this;
    }

    /** 取消排队中和执行中带有该 tag 的请求 */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // Both the queued and the running lists are checked because a call sits in only one of
        // them at a time. Tags are compared with equals, not by identity.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
