/*
 * Holds a training class detail reply: banner image, ids, dates, course name, role, a tracking
 * list, a survey and the course resources. Each field has a plain getter and setter. The tracking
 * list has two accessor pairs under two spellings, and both pairs read and write the same field.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.model.app.train.TrainSurveyEntity;
import com.weldano.sunmobile.model.app.train.TrainingListEntity;

import java.util.List;

/**
 * <p>Description: 培训班详情API Response</p>
 *
 */
public class TrainClassDetailApiResponse extends ApiResponse {
    private String courseImg;   //banner图
    /**
     * actAttId, enrollId and courseId are ints, so each one reads 0 until set.
     */
    private int actAttId;
    /**
     * Start and end dates are kept as raw strings, and no parsing or ordering check happens here.
     */
    private String startDate;
    private String endDate;
    private String courseName;
    /**
     * Kept as free text, and nothing here checks it against a fixed set of values.
     */
    private String role;
    private int enrollId;
    private int courseId;
    private List<TrainingListEntity> trainingList; //追踪列表
    private TrainSurveyEntity surveyEntity;  //调查问卷
    /**
     * Uses the same resource type as the course detail reply.
     */
    private List<CourseResEntity> resourceList;

    public int getActAttId() {
        return actAttId;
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

    public int getEnrollId() {
        return enrollId;
    }

    public List<CourseResEntity> getResourceList() {
        return resourceList;
    }

    public String getRole() {
        return role;
    }

    public String getStartDate() {
        return startDate;
    }

    public TrainSurveyEntity getSurveyEntity() {
        return surveyEntity;
    }

    /**
     * getTrainingList and getTraningList return the same trainingList field, so either name gives
     * the same list.
     */
    public List<TrainingListEntity> getTrainingList() {
        return trainingList;
    }

    /**
     * Reads the same field as getTrainingList above.
     */
    public List<TrainingListEntity> getTraningList() {
        return trainingList;
    }

    public void setActAttId(int actAttId) {
        this.actAttId = actAttId;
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

    public void setEnrollId(int enrollId) {
        this.enrollId = enrollId;
    }

    public void setResourceList(List<CourseResEntity> resourceList) {
        this.resourceList = resourceList;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSurveyEntity(TrainSurveyEntity surveyEntity) {
        this.surveyEntity = surveyEntity;
    }

    /**
     * setTrainingList and setTraningList both write trainingList, so whichever runs last decides
     * the list.
     */
    public void setTrainingList(List<TrainingListEntity> trainingList) {
        this.trainingList = trainingList;
    }

    /**
     * Writes the same field as setTrainingList, so it replaces whatever list that setter stored.
     */
    public void setTraningList(List<TrainingListEntity> trainingList) {
        this.trainingList = trainingList;
    }
}
