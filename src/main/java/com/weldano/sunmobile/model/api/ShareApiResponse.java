/*
 * Returns the numeric share id; as an int field it reads 0 until assigned.
 */
package com.weldano.sunmobile.model.api;

/**
 * 分享返回：分享编号
 */
public class ShareApiResponse extends ApiResponse {
    private int shareId;

    public int getShareId() {
        return shareId;
    }
}
