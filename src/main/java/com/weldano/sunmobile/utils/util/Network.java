/*
 * Reads the active network from ConnectivityManager and sorts it into one of the codes listed
 * above. getConnectedType tests Wi-Fi or Ethernet first, then mobile. Only for mobile does it look
 * at the subtype to tell LTE from slower types.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 说明：网络状态工具
 * 连接类型：1 无网络，2 移动网络（4G 以下），3 WiFi（及有线），4 移动网络 4G
 */
public class Network {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network yields null, and each method here treats that as
        // not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static int getConnectedType(Context context) {
        if (isWifiConnected(context)) {
            return 3;
        }
        if (isMobileConnected(context)) {
            NetworkInfo info = getActiveInfo(context);
            // Any mobile subtype other than LTE, or info that reads null here, gives 2.
            return info != null && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE ? 4 : 2;
        }
        return 1;
    }
}
