/*
 * Extends ApiResponse with a list of SecurityListEntity in data; getData returns it as stored,
 * null included, with no empty fallback.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.SecurityListEntity;

import java.util.List;

/**
 * Title: 获取登录账号安全列表
 */
public class SecurityListApiResponse extends ApiResponse {


    private List<SecurityListEntity> data;

    public List<SecurityListEntity> getData() {
        return data;
    }

    public void setData(List<SecurityListEntity> data) {
        this.data = data;
    }
}
