/*
 * Carries a list of map checkpoints; the getter hands back the stored list itself, so changes made
 * through it change this response.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapCheckPointList;

import java.util.List;

public class MapCheckpointListApiResponse extends ApiResponse {

    private List<MapCheckPointList> checkpointList;

    public List<MapCheckPointList> getCheckpointList() {
        return checkpointList;
    }

    public void setCheckpointList(List<MapCheckPointList> checkpointList) {
        this.checkpointList = checkpointList;
    }

}
