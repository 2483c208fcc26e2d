/*
 * Keeps the application context of whatever context init is given in a static field.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;

/**
 * 说明：文件加密初始化。应用启动时由 BaseApplication 调用；应用里没有别的加密调用，
 * 这里只保存应用上下文。
 */
public class FileEncryptUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
