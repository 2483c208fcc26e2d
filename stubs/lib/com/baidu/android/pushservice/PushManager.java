// Stand-in for Baidu push's com.baidu.android.pushservice.PushManager (the SDK and its push server are not served); own code written from the app's use.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

/**
 * 启动推送。没有推送服务器：本机生成 appId/userId/channelId（每次安装固定，存在本类的
 * SharedPreferences 里），并把绑定成功（errorCode 0）的结果作为广播发给应用自己的包。
 */
public class PushManager {
    private static final String PREFS = "baidu_push_stand_in";

    /**
     * @param loginType 登录方式（0 表示用 apiKey）
     * @param apiKey    应用的 api key
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Random random = new Random();
        String appId = id(sp, "appId", random);
        String userId = id(sp, "userId", random);
        String channelId = id(sp, "channelId", random);
        if (PushSettings.debugMode) {
            Log.d("PushManager", "startWork " + apiKey + " -> userId=" + userId + " channelId=" + channelId);
        }
        Intent intent = new Intent(PushConstants.ACTION_BIND_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushConstants.EXTRA_APP_ID, appId);
        intent.putExtra(PushConstants.EXTRA_USER_ID, userId);
        intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(PushConstants.EXTRA_REQUEST_ID, Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        context.sendBroadcast(intent);
    }

    /** 读出保存的 id，没有则生成一个数字串并保存 */
    private static String id(SharedPreferences sp, String key, Random random) {
        String value = sp.getString(key, null);
        if (value == null) {
            value = String.valueOf(random.nextLong() & Long.MAX_VALUE);
            sp.edit().putString(key, value).apply();
        }
        return value;
    }
}
