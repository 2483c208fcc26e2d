/*
 * Carries one list of course entries for the user's own training classes, exposed by a getter that
 * returns the field itself.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.train.CourseListEntity;

import java.util.List;

/**
 * 我的培训班记录
 */
public class MineTrainApiResponse extends ApiResponse {
    private List<CourseListEntity> courseList;

    public List<CourseListEntity> getCourseList() {
        return courseList;
    }
}
