/*
 * Returns the like id; as an int field it reads 0 until assigned.
 */
package com.weldano.sunmobile.model.api;

/**
 * 点赞返回：点赞编号，取消点赞时为0
 */
public class ZanApiResponse extends ApiResponse {
    private int zanId;

    public int getZanId() {
        return zanId;
    }
}
