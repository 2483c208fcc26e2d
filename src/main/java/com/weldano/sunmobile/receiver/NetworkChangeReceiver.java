/*
 * Runs when a broadcast arrives and reports the current connection to the top activity through
 * onNetworkChange, with 3 for WiFi, 2 for mobile data and 1 for neither. After that it saves the
 * offline access period through ViewUtils.
 */
package com.weldano.sunmobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.AppManager;
import com.weldano.sunmobile.utils.util.Network;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        BaseActivity activity = null;
        // A failed lookup or a failed cast to BaseActivity is swallowed and leaves activity null.
        // The method then returns before notifying anyone or saving the offline period.
        try {
            activity = (BaseActivity) AppManager.getAppManager().topActivity();
        } catch (Exception e) {}
        if (activity==null) {
            return;
        }
        // 3: WiFi, 2: 移动网络, 1: 无网络
        if (Network.isWifiConnected(context)) {
            activity.onNetworkChange(3);
        } else if (Network.isMobileConnected(context)) {
            activity.onNetworkChange(2);
        } else {
            activity.onNetworkChange(1);
        }

        // 更新离线访问的时间
        ViewUtils.saveOfflineAccessPeriod(context);
    }
}
