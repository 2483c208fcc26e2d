/*
 * Immutable carrier of one integer id, fixed at construction.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：问题被删除
 */
public class AskDelMsgEvent {
    private int askId;

    public AskDelMsgEvent(int askId) {
        this.askId = askId;
    }

    public int getAskId() {
        return askId;
    }
}
