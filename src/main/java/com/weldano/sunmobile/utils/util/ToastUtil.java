/*
 * Shows short toasts and does nothing for a null context, a zero resource id or an empty message,
 * so callers can pass values without checking them.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 说明：Toast 提示工具类
 */
public class ToastUtil {

    public static void showToast(Context context, int resId) {
        if (context != null && resId != 0) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String msg) {
        if (context != null && !StrUtil.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
