package com.weldano.sunmobile.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldano.sunmobile.model.api.PushMessageApiResponse;
import com.weldano.sunmobile.model.app.push.PushMessageEntity;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.List;

/**
 * 推送消息，自定义一个消息接收器继承PushMessageReceiver
 */

public class PushMessageService extends PushMessageReceiver {

    /**
     * Log tag built from the simple class name.
     */
    public static final String TAG = PushMessageService.class.getSimpleName();

    /**
     * 绑定请求的结果通过onBind返回。绑定成功时保存channelId和userId。
     *
     * @param context    上下文
     * @param errorCode  错误码。0表示绑定成功
     * @param appid      应用id
     * @param userId     应用user id
     * @param channelId  应用channel id
     * @param requestId  向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // Only error code 0 is acted on. Any other bind result leaves the stored ids unchanged.
        switch (errorCode) {
            case 0:
                // 绑定成功
                try {
                    // Each id has its own preference file and key. Whatever StrUtil.isEmpty treats
                    // as empty is stored as an empty string. Any exception from writing is
                    // dropped, so it never leaves onBind.
                    SharedpreferencesUtil.write(context, "channelId", "channelIdkey", StrUtil.isEmpty(channelId) ? "" : channelId);
                    SharedpreferencesUtil.write(context, "userId", "userIdkey", StrUtil.isEmpty(userId) ? "" : userId);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        // Only the message body is parsed. customContentString is not read here.
        try {
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, so the check below covers a blank
            // message.
            PushMessageApiResponse response = gson.fromJson(message, PushMessageApiResponse.class);
            if (response == null)
                return;
            PushMessageEntity customContent = response.getCustomContent();
            // An id of 0 is treated as no usable message and only logged.
            if (customContent != null && customContent.getId() != 0) {
                // The handler is built for its side effects and the instance is not kept.
                new PushMessageHandler(context, customContent);
            } else {
                MyLog.e("json数据错误");
            }
        } catch (JsonSyntaxException e) {

        }
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        // The remaining callbacks only log, at error level, and change no state.
        MyLog.e("通知点击 onNotificationClicked title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString);
    }

    /**
     * setTags() 的回调函数
     *
     * @param context    上下文
     * @param errorCode  错误码
     * @param sucessTags 设置成功的tag
     * @param failTags   设置失败的tag
     * @param requestId  向服务端发起的请求id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        MyLog.e("onSetTags errorCode=" + errorCode + " sucessTags="
                + sucessTags + " failTags=" + failTags + " requestId="
                + requestId);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码
     * @param sucessTags 成功删除的tag
     * @param failTags   删除失败的tag
     * @param requestId  向服务端发起的请求id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        MyLog.e("onDelTags errorCode=" + errorCode + " sucessTags="
                + sucessTags + " failTags=" + failTags + " requestId="
                + requestId);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tags      当前应用设置的所有tag。
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        MyLog.e("onListTags errorCode=" + errorCode + " tags=" + tags);
    }

    /**
     * 解绑定的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        MyLog.e("onUnbind errorCode=" + errorCode + " requestId = " + requestId);
    }


    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
    }

}
