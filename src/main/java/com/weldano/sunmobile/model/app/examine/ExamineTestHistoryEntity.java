/*
 * Serializable holder for one exam result: a status string, three integer scores and a flag for
 * showing answers, each with a plain getter and setter that keep any value, null or negative, as
 * given.
 */
package com.weldano.sunmobile.model.app.examine;

import java.io.Serializable;

public class ExamineTestHistoryEntity implements Serializable{

    private boolean displayAnswer;
    private String examStatus;
    /**
     * The three scores are independent fields; nothing here derives finalScore from score or
     * compares either with passingScore.
     */
    private int finalScore;
    private int passingScore;
    private int score;

    public String getExamStatus() {
        return examStatus;
    }

    public int getFinalScore() {
        return finalScore;
    }

    public int getPassingScore() {
        return passingScore;
    }

    public int getScore() {
        return score;
    }

    public boolean isDisplayAnswer() {
        return displayAnswer;
    }

    public void setDisplayAnswer(boolean displayAnswer) {
        this.displayAnswer = displayAnswer;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public void setFinalScore(int finalScore) {
        this.finalScore = finalScore;
    }

    public void setPassingScore(int passingScore) {
        this.passingScore = passingScore;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
