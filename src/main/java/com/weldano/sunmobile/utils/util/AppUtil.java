/*
 * Static helpers for display metrics, the installed version name, and one click throttle that
 * every caller shares.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * 说明：应用信息与防重复点击
 */
public class AppUtil {
    /** 两次点击的最小间隔（毫秒） */
    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Starts at 0, so the first click is always accepted.
     */
    private static long lastClickTime;

    /** 距上次点击不足 FAST_CLICK_INTERVAL 毫秒时返回 true（应忽略本次点击） */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime as it is, so the window counts from the last
        // accepted click: accepted at t=1000, rejected at 1300, accepted at 1600.
        boolean isFast = now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!isFast) {
            lastClickTime = now;
        }
        return isFast;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** 当前版本名，取不到时返回空串 */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null, and that case also becomes the empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
