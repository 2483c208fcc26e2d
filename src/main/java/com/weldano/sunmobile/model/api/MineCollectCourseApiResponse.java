/*
 * Collected courses are CourseEntity objects, the same type the study record response lists.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.study.CourseEntity;

import java.util.List;

/**
 * 我收藏的课程
 */
public class MineCollectCourseApiResponse extends ApiResponse {
    private List<CourseEntity> collectList;

    public List<CourseEntity> getCollectList() {
        return collectList;
    }
}
