/*
 * Static entry points that start Alipay and WeChat payment or authorization and report the outcome
 * through callbacks. Alipay authorization runs the blocking SDK call on a new thread and posts the
 * result back to the activity's UI thread. Alipay payment is handed to an Alipay object. Both
 * WeChat methods initialize the WXPay singleton with an app id before calling getInstance, and
 * WeChat authorization reads the resulting code back from that singleton.
 */
package com.weldano.sunmobile.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.weldano.sunmobile.pay.alipay.AliAuthResult;
import com.weldano.sunmobile.pay.alipay.Alipay;
import com.weldano.sunmobile.pay.weixin.WXPay;
import com.weldano.sunmobile.utils.log.MyLog;

import java.util.Map;

public class PayUtils {


    /**
     * Shared by both authorization flows: Alipay failures pass the result status and memo to
     * onError, while WeChat failures pass two empty strings.
     */
    public interface AuthCallBack {
        void onSuccess(String authResult);
        void onError(String errCode,String message);
    }

    /**
     * 调用支付宝授权
     */
    public static void doAliAuthV2(final Activity activity, final String authInfo, final AuthCallBack callback) {
        // With no callback there is nobody to report to, so no thread is started.
        if (callback == null) return;
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                AliAuthResult authResult = new AliAuthResult(result, true);
                // Success needs both status "9000" and result code "200"; a mismatch in either
                // goes to the error branch.
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
				if (TextUtils.equals(resultStatus, "9000")
						&& TextUtils.equals(authResult.getResultCode(), "200")) {
					MyLog.e("授权成功");

                    // Callbacks are posted to the UI thread so callers may update views directly.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(authResult.getResult());
                        }
                    });


                } else {
					MyLog.e("授权失败" + String.format("authCode:%s", authResult.getResultStatus() + authResult.getMemo()));

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(authResult.getResultStatus(),authResult.getMemo());
                        }
                    });
                    // 其他状态值则为授权失败

                }
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public static void doAlipay(Context context, String alipayInfo, Alipay.AlipayResultCallBack alipayCallBack) {
        // A null callback skips payment entirely.
        if (alipayCallBack == null) return;
        new Alipay(context, alipayInfo, alipayCallBack).doPay();
    }

    public static void doWXPay(Context context, String wxPayInfo, WXPay.WXPayResultCallBack callback) {
        // init runs on every call, before getInstance.
        WXPay.init(context, "YOUR_WECHAT_APP_ID");
        WXPay.getInstance().doPay(wxPayInfo,callback);
    }


    /**
     *  微信授权登陆，获取code
     */
    public static void doWechatAuth(final Activity activity, final AuthCallBack callback) {
        WXPay.init(activity, "YOUR_WECHAT_APP_ID");
		WXPay.getInstance().doAuth(new WXPay.WXPayResultCallBack() {
			@Override
			public void onSuccess() {
                // The code is stored on the singleton by the auth flow and read once it reports
                // success.
                final String authCode = WXPay.getInstance().getAuthCode();
				MyLog.e("授权成功");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(authCode);
                    }
                });
			}

			@Override
			public void onCancel() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cancel sends the same empty code and message as the error path.
                        callback.onError("","");
                    }
                });

			}

			@Override
			public void onError(int errCode) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The numeric errCode is not forwarded to the caller.
                        callback.onError("","");
                    }
                });

			}

		});
    }

}
