/*
 * Thin wrapper over android.util.Log where every method checks one shared static flag first.
 * Messages use the fixed tag unless a tag is passed.
 */
package com.weldano.sunmobile.utils.log;

import android.util.Log;

/**
 * 说明：日志工具，init(true) 后才输出到 android.util.Log
 */
public class MyLog {
    private static final String TAG = "sunmobile";
    /**
     * Defaults to false, so anything logged before init, or after init(false), is dropped.
     */
    private static boolean isDebug = false;

    public static void init(boolean debug) {
        isDebug = debug;
    }

    public static void e(Object msg) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" rather than passing null
            // on.
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(Throwable e) {
        if (isDebug) {
            // Logs the exception's toString as the message, and its stack trace after it.
            Log.e(TAG, String.valueOf(e), e);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable e) {
        if (isDebug) {
            Log.e(TAG, msg, e);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    /** 最高级别（ASSERT）日志 */
    public static void a(String msg) {
        if (isDebug) {
            Log.println(Log.ASSERT, TAG, String.valueOf(msg));
        }
    }
}
