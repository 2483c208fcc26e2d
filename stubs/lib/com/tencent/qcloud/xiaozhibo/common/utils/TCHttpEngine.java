// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.common.utils.TCHttpEngine (not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.common.utils;

import android.content.Context;

/**
 * 直播业务的 HTTP 引擎；这里只保存上下文
 */
public class TCHttpEngine {
    private static final TCHttpEngine INSTANCE = new TCHttpEngine();
    private Context context;

    public static TCHttpEngine getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
