/*
 * Extends ApiResponse with a UserEntity and a list of SchoolmateDynamicEntity, each stored and
 * returned by reference through plain accessors.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateDynamicEntity;

import java.util.List;

public class SchoolmateListApiResponse extends ApiResponse {

    private UserEntity userEntity;

    private List<SchoolmateDynamicEntity> dynamicList;

    /**
     * Returns null, not an empty list, when dynamicList was never set.
     */
    public List<SchoolmateDynamicEntity> getDynamicList() {
        return dynamicList;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setDynamicList(List<SchoolmateDynamicEntity> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
