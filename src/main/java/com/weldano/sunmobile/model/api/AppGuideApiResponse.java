/*
 * Adds a list of guide image entities to the shared header fields; the list reference is stored
 * and returned exactly as given.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.GuideImageEntity;

import java.util.List;

public class AppGuideApiResponse extends ApiResponse {

    private List<GuideImageEntity> publicityList;

    public List<GuideImageEntity> getPublicityList() {
        return publicityList;
    }

    public void setPublicityList(List<GuideImageEntity> publicityList) {
        this.publicityList = publicityList;
    }
}
