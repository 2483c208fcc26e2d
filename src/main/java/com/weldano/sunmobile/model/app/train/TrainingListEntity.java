/*
 * Describes one training session with its topic, teacher, place, start and end times, id and an
 * alreadySign value, all exposed through plain getters and setters that do no checking.
 */
package com.weldano.sunmobile.model.app.train;

public class TrainingListEntity {
	/**
	 * alreadySign is an int that reads back as set, so a fresh instance reports 0.
	 */
	private int alreadySign;
	private String teacher;
	/**
	 * Start and end times are kept as unparsed strings; their order and format are left to the
	 * code that fills them.
	 */
	private String traningEndTime;
	private int traningId;
	private String traningPlace;
	private String traningStartTime;
	private String traningTopic;
	public int getAlreadySign() {
		return alreadySign;
	}
	public String getTeacher() {
		return teacher;
	}
	public String getTraningEndTime() {
		return traningEndTime;
	}
	public int getTraningId() {
		return traningId;
	}
	public String getTraningPlace() {
		return traningPlace;
	}
	public String getTraningStartTime() {
		return traningStartTime;
	}
	public String getTraningTopic() {
		return traningTopic;
	}
	public void setAlreadySign(int alreadySign) {
		this.alreadySign = alreadySign;
	}
	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}
	public void setTraningEndTime(String traningEndTime) {
		this.traningEndTime = traningEndTime;
	}
	public void setTraningId(int traningId) {
		this.traningId = traningId;
	}
	public void setTraningPlace(String traningPlace) {
		this.traningPlace = traningPlace;
	}
	public void setTraningStartTime(String traningStartTime) {
		this.traningStartTime = traningStartTime;
	}
	public void setTraningTopic(String traningTopic) {
		this.traningTopic = traningTopic;
	}

	
}
