/*
 * Holds a training class introduction: whether enrolment is allowed, the course id, name, image,
 * dates, address, description, enrolment status and a tracking list. Each field has a plain getter
 * and setter that do no checks.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.train.TrainingListEntity;

import java.util.List;

/**
 * <p>Description: 培训班简介API Response</p>
 *
 */
public class TrainClassIntroApiResponse extends ApiResponse {
    /**
     * A boolean that starts false, so an unset reply reads as not open for enrolment.
     */
    private boolean canEnrol;
    private int courseId;  //课程Id
    /**
     * Kept as text and stored apart from canEnrol; nothing here keeps the two consistent.
     */
    private String enrollStatus;  //报名状态
    private String courseName;  //课程名称
    private String courseImg;   //banner图
    /**
     * Both dates are raw strings, not parsed or compared here.
     */
    private String startDate;
    private String endDate;
    /**
     * The address is split into two strings, a short one and a detailed one, each set on its own.
     */
    private String courseAddress;  //地址
    private String courseAddressDetail;  //祥细地址
    private String courseDesc;     //课程简介
    /**
     * Uses the same entry type as the tracking list in the training class detail reply.
     */
    private List<TrainingListEntity> trainingList; //追踪列表

    public String getCourseAddress() {
        return courseAddress;
    }

    public String getCourseAddressDetail() {
        return courseAddressDetail;
    }

    public String getCourseDesc() {
        return courseDesc;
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

    public String getEndDate() {
        return endDate;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<TrainingListEntity> getTrainingList() {
        return trainingList;
    }

    /**
     * Boolean getters use the is prefix, so this reads canEnrol.
     */
    public boolean isCanEnrol() {
        return canEnrol;
    }

    public void setCanEnrol(boolean canEnrol) {
        this.canEnrol = canEnrol;
    }

    public void setCourseAddress(String courseAddress) {
        this.courseAddress = courseAddress;
    }

    public void setCourseAddressDetail(String courseAddressDetail) {
        this.courseAddressDetail = courseAddressDetail;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrainingList(List<TrainingListEntity> trainingList) {
        this.trainingList = trainingList;
    }
}
