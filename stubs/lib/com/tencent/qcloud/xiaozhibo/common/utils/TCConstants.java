// Stand-in for the xiaozhibo demo's com.tencent.qcloud.xiaozhibo.common.utils.TCConstants (not served); plain stand-in, no streaming.
package com.tencent.qcloud.xiaozhibo.common.utils;

/**
 * 直播 SDK 的账号配置，由应用在启动时赋值
 */
public class TCConstants {
    public static int IMSDK_ACCOUNT_TYPE;
    public static int IMSDK_APPID;
    public static String COS_BUCKET;
    public static String COS_APPID;
}
