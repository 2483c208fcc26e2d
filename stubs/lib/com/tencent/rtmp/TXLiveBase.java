// Stand-in for the Tencent LiteAV SDK's com.tencent.rtmp.TXLiveBase (the SDK is not served); plain stand-in, no streaming.
package com.tencent.rtmp;

/**
 * SDK 全局入口，只保存日志回调
 */
public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    /** 日志回调，由应用设置 */
    public ITXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }
}
