/*
 * Messages are MessageBean objects in messageList; the getter returns the list itself, null when
 * unfilled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.push.MessageBean;

import java.util.List;

/**
 * 消息列表(类名拼写沿用调用方)
 */
public class MessageListApiReponse extends ApiResponse {
    private List<MessageBean> messageList;

    public List<MessageBean> getMessageList() {
        return messageList;
    }
}
