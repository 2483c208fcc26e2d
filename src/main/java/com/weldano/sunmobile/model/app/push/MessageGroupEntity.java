package com.weldano.sunmobile.model.app.push;

/**
 * 分组消息中的一条(PushMessageGroupEntity.messageList 的元素)，暂无界面读取其字段
 */
public class MessageGroupEntity {
}
