/*
 * Carries the details of one exam activity for the current user: name, objective, description,
 * time window, remaining attempts, answer time and scores. It is a plain holder with no logic.
 * Unlike the paper, question and option entities it does not implement Serializable, so it cannot
 * go through Java serialization as is.
 */
package com.weldano.sunmobile.model.app.examine;

public class ExamineDetailEntity {

    private String tip;//提示
    /**
     * The start-test and result entities carry a field of the same name.
     */
    private int actTestAttId;//考试尝试Id
    private int examActivityId;//Activity Id
    private String examActivityName;//考试标题
    private String examObjective;//考试目的
    private String examDesc;//考试描述
    /**
     * Start and end times are kept as strings; nothing here parses or compares them.
     */
    private String examStartDate;//开始时间
    /**
     * Free text; no fixed set of values is defined here.
     */
    private String buttonStatus;
    private String examEndDate;//结束时间
    /**
     * A plain int with no lower bound enforced here.
     */
    private int restAttemptCounts;//剩余尝试次数
    private int answerTime;//答题时长
    /**
     * score is an int while finalScore and passingScore are doubles, so only the latter two can
     * hold a fractional value.
     */
    private int score;
    private double finalScore;//最终分数
    private double passingScore;//通过分数

    public int getActTestAttId() {
        return actTestAttId;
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

    public String getExamActivityName() {
        return examActivityName;
    }

    public String getExamDesc() {
        return examDesc;
    }

    public String getExamEndDate() {
        return examEndDate;
    }

    public String getExamObjective() {
        return examObjective;
    }

    public String getExamStartDate() {
        return examStartDate;
    }

    public double getFinalScore() {
        return finalScore;
    }

    public double getPassingScore() {
        return passingScore;
    }

    public int getRestAttemptCounts() {
        return restAttemptCounts;
    }

    public int getScore() {
        return score;
    }

    public String getTip() {
        return tip;
    }

    public void setActTestAttId(int actTestAttId) {
        this.actTestAttId = actTestAttId;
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

    public void setExamActivityName(String examActivityName) {
        this.examActivityName = examActivityName;
    }

    public void setExamDesc(String examDesc) {
        this.examDesc = examDesc;
    }

    public void setExamEndDate(String examEndDate) {
        this.examEndDate = examEndDate;
    }

    public void setExamObjective(String examObjective) {
        this.examObjective = examObjective;
    }

    public void setExamStartDate(String examStartDate) {
        this.examStartDate = examStartDate;
    }

    public void setFinalScore(double finalScore) {
        this.finalScore = finalScore;
    }

    public void setPassingScore(double passingScore) {
        this.passingScore = passingScore;
    }

    public void setRestAttemptCounts(int restAttemptCounts) {
        this.restAttemptCounts = restAttemptCounts;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
