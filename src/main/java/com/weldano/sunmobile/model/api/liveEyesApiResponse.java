/*
 * Carries a live session's count of users online and a send-message restriction value, each behind
 * a plain getter and setter.
 */
package com.weldano.sunmobile.model.api;

public class liveEyesApiResponse extends ApiResponse {
    /**
     * An int count that reads 0 until set.
     */
    private int currentOnline;
    /**
     * Kept as an int rather than a boolean, so callers compare it to a number.
     */
    private int forbidSendMsg;

    public int getCurrentOnline() {
        return currentOnline;
    }

    public int getForbidSendMsg() {
        return forbidSendMsg;
    }

    public void setCurrentOnline(int currentOnline) {
        this.currentOnline = currentOnline;
    }

    public void setForbidSendMsg(int forbidSendMsg) {
        this.forbidSendMsg = forbidSendMsg;
    }
}
