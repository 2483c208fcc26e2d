package com.weldano.sunmobile.push;

/**
 * 媒体推送服务账号ID key 配置
 */
public class MediaPush {
    /**
     * 服务器端分配的应用标识
     */
    public static final String APP_PUSH_KEY ="YOUR_PUSH_API_KEY";

    /**
     * 用户百度推送ID
     */
    public static  final String APP_PUSH_USER_ID ="userId";

    /**
     * 设备百度推送ID
     */
    public static final String APP_PUSH_DEVICE_TOKEN ="channelId";
}
