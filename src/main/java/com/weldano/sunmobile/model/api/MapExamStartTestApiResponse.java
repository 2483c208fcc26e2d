/*
 * Wraps one MapExamStartTestEntity from the server, which reads null until setExamEntity is
 * called.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapExamStartTestEntity;

public class MapExamStartTestApiResponse extends ApiResponse {


    private MapExamStartTestEntity examEntity;

    public MapExamStartTestEntity getExamEntity() {
        return examEntity;
    }

    public void setExamEntity(MapExamStartTestEntity examEntity) {
        this.examEntity = examEntity;
    }
}
