/*
 * Holds one exam module of a course: its id and name, an int flag for whether the exam may be
 * entered, and a status string. Unlike CourseEntity it is neither Serializable nor mapped to a
 * table, so it exists only in memory.
 */
package com.weldano.sunmobile.model.app.study;

/**
 * 课程考试实体
 */
public class CourseExamEntity {
    /**
     * 是否允许考试
     */
    private int allowEnter;
    /**模块id*/
    private int moduleId;
    /**模块名称*/
    private String moduleName;
    /**考试状态*/
    private String testStatus;

    public int getAllowEnter() {
        return allowEnter;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public void setAllowEnter(int allowEnter) {
        this.allowEnter = allowEnter;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }
}
