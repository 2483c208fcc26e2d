/*
 * Extends ApiResponse with one boolean status.
 */
package com.weldano.sunmobile.model.api;

/**
 * Title: 验证操作是否开启
 */
public class SecurityStatusApiResponse extends ApiResponse {

    /**
     * Package-private, so code in this package can read it without getStatus; false until set.
     */
    boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
