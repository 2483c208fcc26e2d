/*
 * Carries the training class list, using the same CourseListEntity element type as the user's own
 * training class response.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.train.CourseListEntity;

import java.util.List;

/**
 * 培训班列表
 */
public class TrainClassListApiResponse extends ApiResponse {
    private List<CourseListEntity> courseList;

    public List<CourseListEntity> getCourseList() {
        return courseList;
    }
}
