/*
 * One UserEntity, the same type the login response returns, null when absent.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;

/**
 * 用户详情
 */
public class MineDetailApiResponse extends ApiResponse {
    private UserEntity userEntity;

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
