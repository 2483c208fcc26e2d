/*
 * Holds the reply for one course's detail: the course, its resources, the exams before and after
 * it, the users who liked it and a comment total. Every field is a plain value with a matching
 * getter and setter that does no checking, so any field the reply did not fill stays null.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseExamEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;

import java.util.List;

/**
 * <p>Description: 课程详情练API Response</p>
 *
 */
public class StudyCourseDetailApiesponse extends ApiResponse {

    private CourseEntity courseEntity; //课程详情
    /**
     * The list reference is stored and handed back as is, so edits made through getResourceList
     * change this object's list.
     */
    private List<CourseResEntity> resourceList; //课程的资源集合
    /**
     * The exams before and after the course share one type and differ only by the field that holds
     * them.
     */
    private CourseExamEntity preCourseEntity; //课程前测
    private CourseExamEntity afterCourseEntity;//课程后测
    /**
     * Users who liked the course, kept as full user entries rather than a count.
     */
    private List<UserEntity> zanList; //点赞人的
    /**
     * Held as text rather than a number, so a caller must parse it before doing arithmetic with
     * it.
     */
    private String compTotal;  //评论总数

    public CourseExamEntity getAfterCourseEntity() {
        return afterCourseEntity;
    }

    public String getCompTotal() {
        return compTotal;
    }

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public CourseExamEntity getPreCourseEntity() {
        return preCourseEntity;
    }

    public List<CourseResEntity> getResourceList() {
        return resourceList;
    }

    public List<UserEntity> getZanList() {
        return zanList;
    }

    public void setAfterCourseEntity(CourseExamEntity afterCourseEntity) {
        this.afterCourseEntity = afterCourseEntity;
    }

    public void setCompTotal(String compTotal) {
        this.compTotal = compTotal;
    }

    public void setCourseEntity(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public void setPreCourseEntity(CourseExamEntity preCourseEntity) {
        this.preCourseEntity = preCourseEntity;
    }

    public void setResourceList(List<CourseResEntity> resourceList) {
        this.resourceList = resourceList;
    }

    public void setZanList(List<UserEntity> zanList) {
        this.zanList = zanList;
    }
}
