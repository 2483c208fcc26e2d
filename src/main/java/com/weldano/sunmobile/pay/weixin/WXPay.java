/*
 * Wraps the WeChat OpenSDK API object in a process-wide instance that init must create before
 * getInstance is used. doPay turns the server's JSON order into a PayReq, and doAuth sends a login
 * request. Both report only failures found before or while sending, through the callback on the
 * calling thread.
 */
package com.weldano.sunmobile.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付与微信授权，经微信 OpenSDK 调起微信。没有安装微信时回调 onError(NO_OR_LOW_WX)，不会支付。
 * 微信的回执要经应用的 wxapi 回调页返回，本应用没有该页面，所以已发出的请求不会再回调。
 */
public class WXPay {

    /** 未安装微信或微信版本过低 */
    public static final int NO_OR_LOW_WX = 1;
    /** 支付参数错误 */
    public static final int ERROR_PAY_PARAM = 2;
    /** 支付失败 */
    public static final int ERROR_PAY = 3;

    /**
     * Stays null until init runs; getInstance returns whatever is here.
     */
    private static WXPay mWXPay;
    private IWXAPI mWXApi;
    private String mAuthCode;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context, String wxAppId) {
        // Uses the application context, so the singleton holds no Activity.
        mWXApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        mWXApi.registerApp(wxAppId);
    }

    public static void init(Context context, String wxAppId) {
        // Only the first call creates the instance; later calls, even with another app id, are
        // ignored.
        if (mWXPay == null) {
            mWXPay = new WXPay(context, wxAppId);
        }
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /**
     * @param payParam 服务端下单返回的 JSON：appid, partnerid, prepayid, package, noncestr, timestamp, sign
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        PayReq req = new PayReq();
        try {
            JSONObject param = new JSONObject(payParam);
            // optString gives an empty string for a missing key. The check below catches that for
            // appid, prepayid and sign; the other fields are not checked.
            req.appId = param.optString("appid");
            req.partnerId = param.optString("partnerid");
            req.prepayId = param.optString("prepayid");
            req.packageValue = param.optString("package");
            req.nonceStr = param.optString("noncestr");
            req.timeStamp = param.optString("timestamp");
            req.sign = param.optString("sign");
        } catch (JSONException e) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        if (TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.prepayId) || TextUtils.isEmpty(req.sign)) {
            callback.onError(ERROR_PAY_PARAM);
            return;
        }
        // A successful send produces no callback from this method.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    /**
     * 微信授权登录，授权码由微信回执带回（见 getAuthCode）
     */
    public void doAuth(WXPayResultCallBack callback) {
        if (!mWXApi.isWXAppInstalled()) {
            callback.onError(NO_OR_LOW_WX);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_auth";
        // The auth request reuses ERROR_PAY when sending fails.
        if (!mWXApi.sendReq(req)) {
            callback.onError(ERROR_PAY);
        }
    }

    public String getAuthCode() {
        return mAuthCode;
    }
}
