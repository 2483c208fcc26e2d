// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (the library is not served); plays nothing, own code written from the app's use.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * 播放器日志
 */
public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.i(TAG, log);
    }

    public static void printfError(String log) {
        Log.e(TAG, log);
    }
}
