// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.im.TCIMInitMgr (the IM SDK is not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.im;

import android.content.Context;

/**
 * IM 初始化；没有 IM 服务，什么也不做
 */
public class TCIMInitMgr {
    public static void init(Context context) {
    }
}
