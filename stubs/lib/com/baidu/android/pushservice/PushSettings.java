// Stand-in for Baidu push's com.baidu.android.pushservice.PushSettings (the SDK is not served); own code written from the app's use.
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * 推送设置
 */
public class PushSettings {
    static boolean debugMode;

    /** 为 true 时 PushManager 把绑定过程写到日志 */
    public static void enableDebugMode(Context context, boolean debug) {
        debugMode = debug;
    }
}
