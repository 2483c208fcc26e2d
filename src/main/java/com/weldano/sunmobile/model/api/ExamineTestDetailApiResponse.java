/*
 * Same shape as the enrollment response: one ExamineDetailEntity in examActivityEntity, null when
 * not provided.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineDetailEntity;

/**
 * 考试详情
 */
public class ExamineTestDetailApiResponse extends ApiResponse {
    private ExamineDetailEntity examActivityEntity;

    public ExamineDetailEntity getExamActivityEntity() {
        return examActivityEntity;
    }
}
