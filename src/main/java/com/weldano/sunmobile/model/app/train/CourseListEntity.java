/*
 * Holds one course record as plain mutable fields, with a getter and setter for each. No method
 * validates, converts or derives anything, so every value reads back exactly as it was last set.
 */
package com.weldano.sunmobile.model.app.train;

public class CourseListEntity {
/**
 * alreadyZan, zanId and zanTotal are plain ints, so an instance that never had them set reports 0
 * rather than an absent value.
 */
private int alreadyZan;
private String courseAddress;
private int courseId;
private String courseImg;
private String courseName;
/**
 * startDate and endDate stay strings; nothing here parses them or checks that the start comes
 * before the end.
 */
private String endDate;
private String enrollStatus;
private String role;
private String startDate;
private int zanId;
private int zanTotal;
public int getAlreadyZan() {
	return alreadyZan;
}
public String getCourseAddress() {
	return courseAddress;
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
public String getRole() {
	return role;
}
public String getStartDate() {
	return startDate;
}
public int getZanId() {
	return zanId;
}
public int getZanTotal() {
	return zanTotal;
}
public void setAlreadyZan(int alreadyZan) {
	this.alreadyZan = alreadyZan;
}
public void setCourseAddress(String courseAddress) {
	this.courseAddress = courseAddress;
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
public void setRole(String role) {
	this.role = role;
}
public void setStartDate(String startDate) {
	this.startDate = startDate;
}
public void setZanId(int zanId) {
	this.zanId = zanId;
}
public void setZanTotal(int zanTotal) {
	this.zanTotal = zanTotal;
}

}
