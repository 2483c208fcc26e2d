/*
 * The group id is an int, so its absence reads as 0.
 */
package com.weldano.sunmobile.model.api;

/**
 * 创建或修改群组返回：群组编号
 */
public class GroupCreateApiResponse extends ApiResponse {
    private int groupId;

    public int getGroupId() {
        return groupId;
    }
}
