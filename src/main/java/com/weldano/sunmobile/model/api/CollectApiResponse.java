/*
 * The id is an int, so a missing value reads as 0.
 */
package com.weldano.sunmobile.model.api;

/**
 * 收藏返回：新收藏的编号
 */
public class CollectApiResponse extends ApiResponse {
    private int collectId;

    public int getCollectId() {
        return collectId;
    }
}
