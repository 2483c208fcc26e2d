// Stand-in for Tencent Bugly's entry class (crash reporting); the served AAR fails bytecode verification under Robolectric.
package com.tencent.bugly;

import android.content.Context;

/**
 * Bugly 入口的替身：不采集也不上报任何数据
 */
public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
