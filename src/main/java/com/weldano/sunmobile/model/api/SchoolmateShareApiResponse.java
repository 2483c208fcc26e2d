/*
 * Extends ApiResponse with a UserEntity and a list of SchoolmateShareListEntity, each stored and
 * returned by reference through plain accessors.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateShareListEntity;

import java.util.List;

public class SchoolmateShareApiResponse extends ApiResponse {

    private UserEntity userEntity;

    private List<SchoolmateShareListEntity> shareList;

    /**
     * Returns null, not an empty list, when shareList was never set.
     */
    public List<SchoolmateShareListEntity> getShareList() {
        return shareList;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setShareList(List<SchoolmateShareListEntity> shareList) {
        this.shareList = shareList;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
