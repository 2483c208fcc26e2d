/*
 * Adds a list of user entities, held under zanList, to the shared header fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;

import java.util.List;

public class AskZanListApiResponse extends ApiResponse {
    private List<UserEntity> zanList;

    public List<UserEntity> getZanList() {
        return zanList;
    }

    public void setZanList(List<UserEntity> zanList) {
        this.zanList = zanList;
    }
}
