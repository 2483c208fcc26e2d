/*
 * Turns a raw HTTP response string into listener calls and event bus messages. With needLogin set,
 * the string goes straight to onSuccess. Otherwise Gson parses it into the given type, and only an
 * ApiResponse result is inspected: its code chooses success, success plus an event, failure with a
 * token, or failure plus an event. Errors reported to onError, and bodies that fail to parse or
 * are not an ApiResponse, both end in a -100 failure and event.
 */
package com.weldano.sunmobile.api.net;

import okhttp3.Call;
import okhttp3.Response;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.okhttp.callback.StringCallback;
import com.weldano.sunmobile.utils.eventbus.ApiMsgEvent;
import com.weldano.sunmobile.utils.log.MyLog;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeCallback<T> extends StringCallback {

    private Type mType;
    private Gson mGson;
    private IApiCallbackListener mListener;

    /**
     * When true, the body is never parsed and the listener gets the string unchanged.
     */
    private boolean needLogin = false;

    public TypeCallback(Type type, Gson gson, IApiCallbackListener listener) {
        this.mType = type;
        this.mGson = gson;
        this.mListener = listener;
    }

    public TypeCallback(Type type, Gson gson, IApiCallbackListener listener,
                        boolean needLogin) {
        this(type, gson, listener);
        this.needLogin = needLogin;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);

        MyLog.e("Call = " + e.getClass().getName() + " Response = " + response + " Exception = " + e.getMessage());
        // The -100 event is posted only when a listener exists, as is every other event here
        // except the one for code -2.
        if (mListener != null) {
            mListener.onFailure(e.getClass().getName(), e.getMessage());
            EventBus.getDefault().post(new ApiMsgEvent(-100, ""));
        }
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        MyLog.e("Call = " + call + " Response = " + response + "    " + s);

        if (needLogin) {
            // 直接返回原始响应字符串
            if (mListener != null) {
                mListener.onSuccess(s);
            }
        } else {
            // Malformed JSON makes Gson throw here; it is then handled like a null result.
            T t = null;
            try {
                t = mGson.fromJson(s, mType);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }

            // A type that does not yield an ApiResponse, such as a plain list, always falls to the
            // -100 branch below even when it parsed.
            if (t != null && t instanceof ApiResponse) {
                ApiResponse ar = (ApiResponse) t;

                if (ar.getCode() == 0) {
                    if (mListener != null) {
                        mListener.onSuccess(t);
                    }
                } else if (ar.getCode() == -2) {
                    EventBus.getDefault().post(new ApiMsgEvent(-2, ar.getCodeDesc()));
                    if (mListener != null) {
                        mListener.onSuccess(t);
                    }
                }  else if (ar.getCode() == 1) {
                    if (mListener != null) {
                        String token = null;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            token = jsonObject.getString("token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String message = ar.getCodeDesc() + " " + token;
                        mListener.onFailure(String.valueOf(ar.getCode()), message);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onFailure(String.valueOf(ar.getCode()), ar.getCodeDesc());
                        EventBus.getDefault().post(new ApiMsgEvent(ar.getCode(), ar.getCodeDesc()));
                    }
                }

            } else {
                if (mListener != null) {
                    mListener.onFailure(String.valueOf(-100), "");
                    EventBus.getDefault().post(new ApiMsgEvent(-100, ""));
                }

            }
        }
    }
}
