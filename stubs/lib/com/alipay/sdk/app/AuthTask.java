// Stand-in for the Alipay SDK's AuthTask (the served one waits on its H5 login page and Alipay's servers, which can't run here): every authorisation answers cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝授权：没有支付宝客户端，总是返回 resultStatus 6001（用户取消）
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
