/*
 * Holds the graded result as one ExamineResultEntity; getExamResultEntity returns null if the
 * response carried none.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineResultEntity;

/**
 * 提交试卷返回：考试结果
 */
public class ExamineSaveTestApiResponse extends ApiResponse {
    private ExamineResultEntity examResultEntity;

    public ExamineResultEntity getExamResultEntity() {
        return examResultEntity;
    }
}
