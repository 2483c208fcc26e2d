package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：问题详情需要刷新（回答、补充后）
 */
public class AskInfoRefreshMsgEvent {
}
