/*
 * Holds the outcome of a submitted attempt: pass or fail status, the scores and the pass line, and
 * ids for the activity, module, attempt and history record. It is a plain holder with no logic
 * and, unlike the question entities, does not implement Serializable.
 */
package com.weldano.sunmobile.model.app.examine;

public class ExamineResultEntity {

    private int actTestAttId;//考试尝试Id
    private int examActivityId;//activity Id
    /**
     * A plain string, so a status other than the two noted ones is stored unchanged.
     */
    private String examStatus;//考试状态 failTest/passTest failTest 未合格 passTest 合格
    private int moduleId;
    private int actTestHistoryId;
    /**
     * toPage and scorePolicy are free strings; nothing here interprets their values.
     */
    private String toPage;
    private String scorePolicy;
    private double finalScore;//最终得分
    private double score;//本轮得分
    /**
     * Kept as an int; no values are checked here.
     */
    private int displayScore;//得分显示
    private double passingScore;//合格线

    public int getActTestAttId() {
        return actTestAttId;
    }

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public int getDisplayScore() {
        return displayScore;
    }

    public int getExamActivityId() {
        return examActivityId;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public double getFinalScore() {
        return finalScore;
    }

    public int getModuleId() {
        return moduleId;
    }

    public double getPassingScore() {
        return passingScore;
    }

    public double getScore() {
        return score;
    }

    public String getScorePolicy() {
        return scorePolicy;
    }

    public String getToPage() {
        return toPage;
    }

    public void setActTestAttId(int actTestAttId) {
        this.actTestAttId = actTestAttId;
    }

    public void setActTestHistoryId(int actTestHistoryId) {
        this.actTestHistoryId = actTestHistoryId;
    }

    public void setDisplayScore(int displayScore) {
        this.displayScore = displayScore;
    }

    public void setExamActivityId(int examActivityId) {
        this.examActivityId = examActivityId;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public void setFinalScore(double finalScore) {
        this.finalScore = finalScore;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setPassingScore(double passingScore) {
        this.passingScore = passingScore;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setScorePolicy(String scorePolicy) {
        this.scorePolicy = scorePolicy;
    }

    public void setToPage(String toPage) {
        this.toPage = toPage;
    }
}
