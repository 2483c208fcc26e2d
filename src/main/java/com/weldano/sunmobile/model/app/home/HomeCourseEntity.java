/*
 * Course row data: id, name, image, and flags and counts for comments and zan, each behind a plain
 * getter and setter. The accessors use the spelling alreadyCommnet and commnetTotal, so any code
 * calling them must use that spelling.
 */
package com.weldano.sunmobile.model.app.home;

/**
 * 类描述：课程实体类
 */
public class HomeCourseEntity {
    /**
     * Int flag kept apart from commnetTotal; setting one leaves the other as it was.
     */
    private int alreadyCommnet;
    private int alreadyZan;
    private int commnetTotal;
    private int courseId;
    private String courseImg;
    private String courseName;
    private int zanTotal;
    /**
     * zanId is a separate id from courseId and stays 0 unless set.
     */
    private int zanId;
    public int getAlreadyCommnet() {
        return alreadyCommnet;
    }

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public int getCommnetTotal() {
        return commnetTotal;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public int getZanId() {
        return zanId;
    }

    public void setAlreadyCommnet(int alreadyCommnet) {
        this.alreadyCommnet = alreadyCommnet;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public void setCommnetTotal(int commnetTotal) {
        this.commnetTotal = commnetTotal;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }
}
