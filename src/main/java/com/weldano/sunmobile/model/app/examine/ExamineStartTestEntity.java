/*
 * Holds the data for starting an exam attempt: whether the test may be taken, the attempt,
 * history, module and paper ids, the answer time and the start timestamp. It is a Serializable
 * holder with no logic.
 */
package com.weldano.sunmobile.model.app.examine;

import java.io.Serializable;

public class ExamineStartTestEntity implements Serializable {

    /**
     * actTestAttId, examActivityId, moduleId and actTestHistoryId share names with fields of the
     * result entity.
     */
    private int actTestAttId;//试卷尝试 Id
    private int examActivityId;//Activity Id
    private int moduleId;//module Id
    private int actTestHistoryId;//试卷历史 Id
    private int testId;//试卷 Id
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean allowTest;//是否允许测试
    private int answerTime;//答题时长
    /**
     * A long, unlike the int fields; no unit is fixed here.
     */
    private long startTimestamp;//开始时间 时间戳
    private String buttonStatus;//按钮状态
    /**
     * Like buttonStatus, plain text with no checks.
     */
    private String tip;

    public int getActTestAttId() {
        return actTestAttId;
    }


    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public String getButtonStatus() {
        return buttonStatus;
    }

    public int getExamActivityId() {
        return examActivityId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getTestId() {
        return testId;
    }

    public String getTip() {
        return tip;
    }

    public boolean isAllowTest() {
        return allowTest;
    }

    public void setActTestAttId(int actTestAttId) {
        this.actTestAttId = actTestAttId;
    }

    public void setActTestHistoryId(int actTestHistoryId) {
        this.actTestHistoryId = actTestHistoryId;
    }

    public void setAllowTest(boolean allowTest) {
        this.allowTest = allowTest;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public void setExamActivityId(int examActivityId) {
        this.examActivityId = examActivityId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
