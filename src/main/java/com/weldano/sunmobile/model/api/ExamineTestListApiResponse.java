/*
 * Exam entries come as ExamineTestEntity objects in testList, the same element type as the
 * personal exam record.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineTestEntity;

import java.util.List;

/**
 * 考试列表
 */
public class ExamineTestListApiResponse extends ApiResponse {
    private List<ExamineTestEntity> testList;

    public List<ExamineTestEntity> getTestList() {
        return testList;
    }
}
