/*
 * Sends form POSTs to paths under the shared API base URL and routes each reply through
 * TypeCallback, which parses it with a Gson instance that reads numeric fields leniently. Every
 * postHandle overload and the shorter postImageHandle overloads lead to the seven-argument
 * postImageHandle. That method logs the request when debug is on, attaches any image files, sets
 * the tag and executes the request. The Context overload compresses images first and calls that
 * method only once compression succeeds. The engine is a lazily created singleton, and the debug
 * flag and common headers come from the getInstance variants.
 */
package com.weldano.sunmobile.api.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.gsondefault.DoubleDefault0Adapter;
import com.weldano.sunmobile.api.net.gsondefault.IntegerDefault0Adapter;
import com.weldano.sunmobile.api.net.gsondefault.LongDefault0Adapter;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.okhttp.model.HttpHeaders;
import com.weldano.sunmobile.okhttp.request.PostRequest;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.luban.Luban;
import com.weldano.sunmobile.utils.luban.OnMultiCompressListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class HttpEngine {

    private static HttpEngine instance = null;

    /**
     * Read when logging request details and compression time, and set only by getInstance(boolean)
     * on the call that creates the instance.
     */
    private boolean debug = false;

    /**
     * 为Double,Integer,Long类型注册类型适配器,空串或"null"按0解析
     */
    private Gson mGson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
            .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
            .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(Long.class, new LongDefault0Adapter())
            .registerTypeAdapter(long.class, new LongDefault0Adapter())
            .create();

    private HttpEngine() {
    }

    public static HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }

        return instance;
    }

    /**
     * The flag is applied only if this call creates the instance; if an instance already exists,
     * for example from getInstance(), debug keeps its earlier value.
     */
    public static HttpEngine getInstance(boolean debug) {
        if (instance == null) {
            instance = new HttpEngine();
            instance.debug = debug;
        }

        return instance;
    }

    /**
     * The map is copied into an HttpHeaders and added to the HTTP utility's common headers on
     * every call, not just the first; a null map adds nothing.
     */
    public static HttpEngine getInstance(boolean debug, Map<String, String> commonHeaders) {
        HttpEngine engine = HttpEngine.getInstance(debug);
        if (commonHeaders != null) {
            HttpHeaders headers = new HttpHeaders();
            for (String key : commonHeaders.keySet()) {
                headers.put(key, commonHeaders.get(key));
            }
            OkHttpUtils.getInstance().addCommonHeaders(headers);
        }
        return engine;
    }


    public void postHandle(String tag, String postFileUrl, Map<String, String> params, final Type type, IApiCallbackListener listener) {
        postImageHandle(tag, postFileUrl, params, null, type, listener, false);
    }

    public void postHandle(String tag, String postFileUrl, Map<String, String> params, final Type type, IApiCallbackListener listener, boolean needLogin) {
        postImageHandle(tag, postFileUrl, params, null, type, listener, needLogin);
    }

    public void postHandle(String postFileUrl, Map<String, String> params, final Type type, IApiCallbackListener listener) {
        postImageHandle(null, postFileUrl, params, null, type, listener, false);
    }

    /**
     * When the list has files, they are compressed first and the request is sent from onSuccess
     * with the compressed list; a null or empty list is posted at once. This overload always sends
     * needLogin as false.
     */
    public void postImageHandle(Context context, final String tag, final String postFileUrl, final Map<String, String> params, List<File> images, final Type type, final IApiCallbackListener listener) {
        if (images != null && images.size() > 0) {
            Luban.get(context)
                    .load(images)
                    .setMaxSize(400)
                    .putGear(4)
                    .launch(new OnMultiCompressListener() {
                        // Set in onStart so that onSuccess can log the elapsed compression time in
                        // milliseconds.
                        long start;

                        @Override
                        public void onStart() {
                            start = System.currentTimeMillis();
                        }

                        @Override
                        public void onSuccess(List<File> fileList) {
                            if (debug) {
                                MyLog.a("图片压缩耗时：" + (System.currentTimeMillis() - start) + "ms");
                            }
                            postImageHandle(tag, postFileUrl, params, fileList, type, listener, false);
                        }

                        // When compression fails, no request is sent; the listener gets the
                        // exception's localized message and message, or fixed text when no
                        // exception is given.
                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                if (e != null) {
                                    listener.onFailure(e.getLocalizedMessage(), e.getMessage());
                                } else {
                                    listener.onFailure("error", "photo compression fail 图片压缩异常");
                                }
                            }
                        }
                    });
        } else {
            postImageHandle(tag, postFileUrl, params, images, type, listener, false);
        }

    }

    public void postImageHandle(String tag, final String postFileUrl, final Map<String, String> params, List<File> images, final Type type, IApiCallbackListener listener) {
        postImageHandle(tag, postFileUrl, params, images, type, listener, false);
    }

    public void postImageHandle(String tag, final String postFileUrl, final Map<String, String> params, List<File> images, final Type type, IApiCallbackListener listener, boolean needLogin) {
        // In debug mode, logs the full URL with each param appended as &key=value; for example,
        // path "a" with {x=1} logs API_URL + "a&x=1".
        if (debug && params != null) {
            StringBuffer buffer = new StringBuffer(ApiConstants.API_URL + postFileUrl);
            for (String key : params.keySet()) {
                buffer.append("&" + key + "=" + params.get(key));
            }
            MyLog.e(buffer.toString());
        }
        PostRequest request = OkHttpUtils.post(ApiConstants.API_URL + postFileUrl);
        // All files go under the single multipart field "fileImg".
        if (images != null && images.size() > 0) {
            request.addFileParams("fileImg", images);
        }
        // A null or empty tag leaves the request untagged.
        if (!TextUtils.isEmpty(tag)) {
            request.tag(tag);
        }
        // When needLogin is true, the callback hands back the raw response string instead of a
        // parsed object.
        request.params(params).execute(new TypeCallback(type, mGson, listener, needLogin));
    }

    public void postImageHandle(String postFileUrl, Map<String, String> params, List<File> images, Type type, IApiCallbackListener listener) {
        postImageHandle(null, postFileUrl, params, images, type, listener, false);
    }

}
