/*
 * Carries a list of past exam results together with one result object; each accessor reads or
 * writes a single field without checks.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapExamResultEntity;
import com.weldano.sunmobile.model.app.map.MapExamResultHistoryEntity;

import java.util.List;

public class MapExamTestHistoryApiResponse extends ApiResponse {
    private List<MapExamResultHistoryEntity> historyList;
    /**
     * Same type as the object held by MapExamSaveTestApiResponse; it is null until set.
     */
    private MapExamResultEntity examResultEntity;

    public MapExamResultEntity getExamResultEntity() {
        return examResultEntity;
    }

    public List<MapExamResultHistoryEntity> getHistoryList() {
        return historyList;
    }

    public void setExamResultEntity(MapExamResultEntity examResultEntity) {
        this.examResultEntity = examResultEntity;
    }

    public void setHistoryList(List<MapExamResultHistoryEntity> historyList) {
        this.historyList = historyList;
    }
}
