/*
 * One exam list entry with a module id, activity name, start and end dates, and status. The dates
 * and status stay as raw strings, and nothing here parses or compares them.
 */
package com.weldano.sunmobile.model.app.examine;

/**
 * 考试列表的一项
 */
public class ExamineTestEntity {
    private int moduleId;
    private String examActivityName;
    private String examStartDate;
    private String examEndDate;
    private String examStatus;

    public int getModuleId() {
        return moduleId;
    }

    public String getExamActivityName() {
        return examActivityName;
    }

    public String getExamStartDate() {
        return examStartDate;
    }

    public String getExamEndDate() {
        return examEndDate;
    }

    public String getExamStatus() {
        return examStatus;
    }
}
