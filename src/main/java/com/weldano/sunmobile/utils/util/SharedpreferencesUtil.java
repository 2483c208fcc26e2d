/*
 * Thin wrappers over SharedPreferences in which each call names the preferences file and a key,
 * and the file is opened in private mode. Writes and removals go through apply, so they return
 * before the data reaches disk. Reads without a default fall back to an empty string or false.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 说明：SharedPreferences 读写（每个 fileName 对应一个私有文件）
 */
public class SharedpreferencesUtil {

    private static SharedPreferences getSp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String fileName, String key, String value) {
        // apply updates the in-memory copy at once, so a read right after sees the new value even
        // while the disk write is pending.
        getSp(context, fileName).edit().putString(key, value).apply();
    }

    public static void write(Context context, String fileName, String key, boolean value) {
        getSp(context, fileName).edit().putBoolean(key, value).apply();
    }

    /** 没有值时返回空串 */
    public static String readString(Context context, String fileName, String key) {
        return readString(context, fileName, key, "");
    }

    public static String readString(Context context, String fileName, String key, String defValue) {
        return getSp(context, fileName).getString(key, defValue);
    }

    /** 没有值时返回 false */
    public static boolean readBoolean(Context context, String fileName, String key) {
        return readBoolean(context, fileName, key, false);
    }

    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return getSp(context, fileName).getBoolean(key, defValue);
    }

    public static void remove(Context context, String fileName, String key) {
        getSp(context, fileName).edit().remove(key).apply();
    }
}
