package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：订单生成后通知购物车等页面关闭
 */
public class ActFinishMsgEvent {
}
