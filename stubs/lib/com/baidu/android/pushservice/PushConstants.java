// Stand-in for Baidu push's com.baidu.android.pushservice.PushConstants (the SDK and its service are not served); own code written from the app's use.
package com.baidu.android.pushservice;

/**
 * 推送广播的 action 和 extra 名。PushMessageReceiver 的子类在 manifest 里登记这两个 action。
 * 测试或其他程序发送 ACTION_MESSAGE 广播（setPackage 为应用包名）即可投递一条透传消息：
 * adb shell am broadcast -a com.baidu.android.pushservice.action.MESSAGE -p &lt;包名&gt; --es message '{...}'
 */
public class PushConstants {
    /** 绑定结果：extras EXTRA_ERROR_CODE, EXTRA_APP_ID, EXTRA_USER_ID, EXTRA_CHANNEL_ID, EXTRA_REQUEST_ID */
    public static final String ACTION_BIND_RESULT = "com.baidu.android.pushservice.action.BIND_RESULT";
    /** 透传消息：extras EXTRA_MESSAGE, EXTRA_CUSTOM_CONTENT */
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
}
