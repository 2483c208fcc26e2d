/*
 * Returns the enrolled exam as an ExamineDetailEntity, held in a field named examActivityEntity;
 * null when not filled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineDetailEntity;

/**
 * 考试报名返回：考试详情
 */
public class ExamineEnrollApiResponse extends ApiResponse {
    private ExamineDetailEntity examActivityEntity;

    public ExamineDetailEntity getExamActivityEntity() {
        return examActivityEntity;
    }
}
