/*
 * Carries one type string that can be replaced later through setType.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：收到推送消息（消息类型）
 */
public class PushMessageEvent {
    private String type;

    public PushMessageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
