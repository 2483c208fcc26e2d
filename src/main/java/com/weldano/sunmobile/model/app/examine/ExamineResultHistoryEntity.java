/*
 * Describes one past attempt of an exam: its history id, status, final score and submit date, with
 * no logic.
 */
package com.weldano.sunmobile.model.app.examine;

public class ExamineResultHistoryEntity {

    /**
     * isCurrent and isSubmit are ints, not booleans, so their getters are getIsCurrent and
     * getIsSubmit, and no value range is checked.
     */
    private int isCurrent;//是否当前那轮
    private int isSubmit;//是否提交
    private int actTestHistoryId;//考试历史Id
    private String historyStatus;
    private double historyFinalScore;//得分
    /**
     * Kept as text; nothing here parses it.
     */
    private String submitDate;//提交日期

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public double getHistoryFinalScore() {
        return historyFinalScore;
    }

    public String getHistoryStatus() {
        return historyStatus;
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setActTestHistoryId(int actTestHistoryId) {
        this.actTestHistoryId = actTestHistoryId;
    }

    public void setHistoryFinalScore(double historyFinalScore) {
        this.historyFinalScore = historyFinalScore;
    }

    public void setHistoryStatus(String historyStatus) {
        this.historyStatus = historyStatus;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }
}
