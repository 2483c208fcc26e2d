/*
 * Records one offline study session for a course resource as a LiteOrm row: the user, course,
 * module, resource and attendance ids, start and end times as strings, and a recorded time. The
 * database assigns dbId on insert. setRecordTime is the only setter that changes its input,
 * storing whole seconds from a millisecond value, so getRecordTime returns seconds.
 */
package com.weldano.sunmobile.model.app.study;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 课程离线学习记录
 */
@Table("CourseOffEntity")
public class CourseOffEntity{
    private  int actAttId;
    private  int courseId;

    /**
     * The key is generated by the database (AUTO_INCREMENT) rather than by the caller, unlike the
     * string keys of CourseEntity and CourseResEntity; setDbId only matters for rows already
     * stored.
     */
    public static final String COL_DBID="_dbId";
    @Column(COL_DBID)
    @NotNull
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int dbId;

    private  String endTime;
    private  int moduleId;
    private  long recordTime;
    private  int resId;
    private  String startTime;
    private  int userId;

    public int getActAttId() {
        return actAttId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getDbId() {
        return dbId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getModuleId() {
        return moduleId;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getResId() {
        return resId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setActAttId(int actAttId) {
        this.actAttId = actAttId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    // 毫秒转为秒保存
    public void setRecordTime(long recordTime) {
        // Integer division truncates: 1999 ms becomes 1 and 999 ms becomes 0. Because the getter
        // returns seconds, passing getRecordTime() back into this setter divides again, e.g. 90
        // becomes 0.
        this.recordTime = recordTime/1000;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
