/*
 * Exam records use ExamineTestEntity in testList, matching the exam list response.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineTestEntity;

import java.util.List;

/**
 * 我的考试记录
 */
public class MineTestApiResponse extends ApiResponse {
    private List<ExamineTestEntity> testList;

    public List<ExamineTestEntity> getTestList() {
        return testList;
    }
}
