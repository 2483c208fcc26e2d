/*
 * Pairs one exam result entity with a list of history entities, both added to the shared header
 * fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineResultEntity;
import com.weldano.sunmobile.model.app.examine.ExamineResultHistoryEntity;

import java.util.List;

public class ExamineTestHistoryApiResponse extends ApiResponse {
    private ExamineResultEntity examResultEntity;
    /**
     * Stored as the given reference; it stays null when never set.
     */
    private List<ExamineResultHistoryEntity> historyList;

    public ExamineResultEntity getExamResultEntity() {
        return examResultEntity;
    }

    public List<ExamineResultHistoryEntity> getHistoryList() {
        return historyList;
    }

    public void setExamResultEntity(ExamineResultEntity examResultEntity) {
        this.examResultEntity = examResultEntity;
    }

    public void setHistoryList(List<ExamineResultHistoryEntity> historyList) {
        this.historyList = historyList;
    }
}
