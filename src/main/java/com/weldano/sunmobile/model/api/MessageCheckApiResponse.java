/*
 * Extends ApiResponse with a boolean and a status string, both behind plain accessors.
 */
package com.weldano.sunmobile.model.api;

/**
 * 摘要：消息业务返回检查
 */
public class MessageCheckApiResponse extends ApiResponse {

    private boolean isOk;
    private String enrollStatus;

    public String getEnrollStatus() {
        return enrollStatus;
    }

    /**
     * Named isIsOk to match the isOk field; it reads false until setIsOk is called, since a
     * boolean field defaults to false.
     */
    public boolean isIsOk() {
        return isOk;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }
}
