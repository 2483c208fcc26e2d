/*
 * Holds a display flag, three int scores and an exam status string as getter and setter pairs, and
 * is serializable because each field is a primitive or a String.
 */
package com.weldano.sunmobile.model.app.map;

import java.io.Serializable;

public class MapExamTestHistoryEntity implements Serializable{
  private boolean displayAnswer;
  /**
   * These scores are ints, unlike the doubles of the same names in MapExamResultEntity, so moving
   * a value such as 72.5 into setScore needs an explicit cast that drops the fraction to 72.
   */
  private int score;
  private int passingScore;
  private int finalScore;
  private String examStatus;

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
