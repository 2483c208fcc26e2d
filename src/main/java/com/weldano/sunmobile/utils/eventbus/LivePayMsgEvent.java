/*
 * Carries a payment amount as the caller's string, without parsing or validation.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：直播打赏支付成功（金额）
 */
public class LivePayMsgEvent {
    private String payAmount;

    public LivePayMsgEvent(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
