/*
 * Starts an Alipay payment with the SDK's blocking payV2 on a new thread. It then maps the
 * returned resultStatus to one callback, posted on the main thread through a main-looper Handler.
 */
package com.weldano.sunmobile.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付宝收银台，按 resultStatus 在主线程回调结果
 */
public class Alipay {

    /** 支付错误码：支付失败、网络错误 */
    public static final int ERROR_PAY = 1;
    public static final int ERROR_NETWORK = 2;

    private final Context mContext;
    private final String mParams;
    private final AlipayResultCallBack mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mContext = context;
        mParams = params;
        mCallback = callback;
    }

    /**
     * The context must be an Activity; otherwise the cast throws on the worker thread and no
     * callback is made. Each call starts a new thread and a new payment.
     */
    public void doPay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask((Activity) mContext).payV2(mParams, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a callback the payment still runs; only the result is dropped.
                        if (mCallback == null) {
                            return;
                        }
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            mCallback.onSuccess();
                        } else if ("8000".equals(status)) {
                            mCallback.onDealing();
                        } else if ("6001".equals(status)) {
                            mCallback.onCancel();
                        } else if ("6002".equals(status)) {
                            mCallback.onError(ERROR_NETWORK);
                        } else {
                            mCallback.onError(ERROR_PAY);
                        }
                    }
                });
            }
        }).start();
    }
}
