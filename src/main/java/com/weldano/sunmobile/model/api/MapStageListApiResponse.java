/*
 * Extends ApiResponse with a single list of MapStageListEntity; the getter returns the stored
 * reference as is, so it is null until setStageList runs.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapStageListEntity;

import java.util.List;

public class MapStageListApiResponse extends ApiResponse {

    private List<MapStageListEntity> stageList;

    public List<MapStageListEntity> getStageList() {
        return stageList;
    }

    public void setStageList(List<MapStageListEntity> stageList) {
        this.stageList = stageList;
    }
}
