// Stand-in for the Tencent LiteAV SDK's com.tencent.rtmp.ITXLiveBaseListener (the SDK is not served); plain stand-in, no streaming.
package com.tencent.rtmp;

/**
 * SDK 日志回调
 */
public interface ITXLiveBaseListener {
    void OnLog(int level, String module, String log);
}
