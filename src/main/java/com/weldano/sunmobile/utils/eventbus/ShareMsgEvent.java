/*
 * Carries one share type string, fixed at construction and read by subscribers.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：分享面板里选择了分享到同学圈（分享类型，如 "share_course"）
 */
public class ShareMsgEvent {
    private String shareType;

    public ShareMsgEvent(String shareType) {
        this.shareType = shareType;
    }

    public String getShareType() {
        return shareType;
    }
}
