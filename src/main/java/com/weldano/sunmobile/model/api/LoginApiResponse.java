/*
 * Two read-only fields, the token string and the UserEntity, each null when the response lacked
 * it.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;

/**
 * 登录返回：token与当前用户
 */
public class LoginApiResponse extends ApiResponse {
    private String token;
    private UserEntity userEntity;

    public String getToken() {
        return token;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
