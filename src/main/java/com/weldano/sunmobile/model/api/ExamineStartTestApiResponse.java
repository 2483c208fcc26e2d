/*
 * Returns an ExamineStartTestEntity under the field name examActivityEntity, the same name the
 * enrollment and detail responses use for a different type.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineStartTestEntity;

/**
 * 开始考试返回
 */
public class ExamineStartTestApiResponse extends ApiResponse {
    private ExamineStartTestEntity examActivityEntity;

    public ExamineStartTestEntity getExamActivityEntity() {
        return examActivityEntity;
    }
}
