/*
 * Extends ApiResponse with one MapTestDetailEntity held in examEntity, read and written through a
 * plain getter and setter with no checks.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapTestDetailEntity;

public class MapTestDetailApiresponse extends ApiResponse {

    private MapTestDetailEntity examEntity;

    public MapTestDetailEntity getExamEntity() {
        return examEntity;
    }

    public void setExamEntity(MapTestDetailEntity examEntity) {
        this.examEntity = examEntity;
    }
}
