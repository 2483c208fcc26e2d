/*
 * Study records are CourseEntity objects in courseList; getCourseList returns that list, null when
 * unfilled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.study.CourseEntity;

import java.util.List;

/**
 * 我的学习记录
 */
public class MineStudyApiResponse extends ApiResponse {
    private List<CourseEntity> courseList;

    public List<CourseEntity> getCourseList() {
        return courseList;
    }
}
