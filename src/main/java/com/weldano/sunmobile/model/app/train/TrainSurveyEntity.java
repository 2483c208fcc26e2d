/*
 * Carries one test entry: ids and names for the test and its module, a status string, an
 * allowEnter value and an error text, each with a plain getter and setter.
 */
package com.weldano.sunmobile.model.app.train;

public class TrainSurveyEntity {
	private int actTestHistoryId;
	/**
	 * allowEnter is an int, not a boolean, so callers decide what each number means; an instance
	 * that never had it set reads 0.
	 */
	private int allowEnter;
	/**
	 * errorInfo is just another stored string; nothing here ties it to allowEnter or testStatus.
	 */
	private String errorInfo;
	private int moduleId;
	private String moduleName;
	private int testId;
	private String testName;
	private String testStatus;

	public int getActTestHistoryId() {
		return actTestHistoryId;
	}

	public int getAllowEnter() {
		return allowEnter;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public int getModuleId() {
		return moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public int getTestId() {
		return testId;
	}

	public String getTestName() {
		return testName;
	}

	public String getTestStatus() {
		return testStatus;
	}

	public void setActTestHistoryId(int actTestHistoryId) {
		this.actTestHistoryId = actTestHistoryId;
	}

	public void setAllowEnter(int allowEnter) {
		this.allowEnter = allowEnter;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setTestId(int testId) {
		this.testId = testId;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public void setTestStatus(String testStatus) {
		this.testStatus = testStatus;
	}

}
