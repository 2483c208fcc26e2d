/*
 * Carries the list of courses for a course list reply.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.study.CourseEntity;

import java.util.List;

/**
 *
 *
 * <p>Description: 课程列表API Response</p>
 *
 */
public class StudyCourseListApiResponse extends ApiResponse {

    /**
     * The field is named course but is read and written through getCourseList and setCourseList,
     * and it stays null until set.
     */
    private List<CourseEntity> course;

    public List<CourseEntity> getCourseList() {
        return course;
    }

    public void setCourseList(List<CourseEntity> course) {
        this.course = course;
    }
}
