/*
 * Wraps one exam result object from the server; the field is null until setExamResultEntity runs.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapExamResultEntity;

public class MapExamSaveTestApiResponse extends ApiResponse {


    private MapExamResultEntity examResultEntity;

    public MapExamResultEntity getExamResultEntity() {
        return examResultEntity;
    }

    public void setExamResultEntity(MapExamResultEntity examResultEntity) {
        this.examResultEntity = examResultEntity;
    }

}
