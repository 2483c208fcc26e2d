// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.common.utils.TCLog (not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.common.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ITXLiveBaseListener;

/**
 * 把 SDK 日志写到 logcat
 */
public class TCLog implements ITXLiveBaseListener {

    public TCLog(Context context) {
    }

    @Override
    public void OnLog(int level, String module, String log) {
        Log.d(module, log);
    }
}
