/*
 * Wraps one schoolmate-circle dynamic entry for its detail view; the getter returns that object,
 * or null if it was never set.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;

/**
 * 同学圈动态详情
 */
public class SchoolmateDetailApiResponse extends ApiResponse {
    private SchoolmateDynamicEntity shareEntity;

    public SchoolmateDynamicEntity getShareEntity() {
        return shareEntity;
    }
}
