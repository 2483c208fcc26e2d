/*
 * Extends ApiResponse with two independent lists, one of CatalogEntity and one of CourseEntity,
 * each returned as stored.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.study.CatalogEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;

import java.util.List;

public class StudyCatalogListApiResponse extends ApiResponse {

    private List<CatalogEntity> catalogList;
    /**
     * Set separately from catalogList; nothing here links a course to a catalog entry or requires
     * both lists to be present.
     */
    private List<CourseEntity> courseList;

    public List<CatalogEntity> getCatalogList() {
        return catalogList;
    }

    public List<CourseEntity> getCourseList() {
        return courseList;
    }

    public void setCatalogList(List<CatalogEntity> catalogList) {
        this.catalogList = catalogList;
    }

    public void setCourseList(List<CourseEntity> courseList) {
        this.courseList = courseList;
    }
}
