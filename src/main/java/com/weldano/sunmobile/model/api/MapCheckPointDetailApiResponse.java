/*
 * Wraps a single checkpoint detail object from the server; the field is null until
 * setCheckpointDetail runs, so callers check it before reading its contents.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapCheckpointDetailEntity;

public class MapCheckPointDetailApiResponse extends ApiResponse {

    private MapCheckpointDetailEntity checkpointDetail;
    public MapCheckpointDetailEntity getCheckpointDetail() {
        return checkpointDetail;
    }

    public void setCheckpointDetail(MapCheckpointDetailEntity checkpointDetail) {
        this.checkpointDetail = checkpointDetail;
    }
}
