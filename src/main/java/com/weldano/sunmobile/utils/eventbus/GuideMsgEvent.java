package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：引导页看完，通知引导页关闭
 */
public class GuideMsgEvent {
}
