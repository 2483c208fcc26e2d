package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：新问题已保存，问答列表需要刷新
 */
public class AskSaveMsgEvent {
}
