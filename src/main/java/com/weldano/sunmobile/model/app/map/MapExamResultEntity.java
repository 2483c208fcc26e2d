/*
 * Holds the result of one exam attempt as a plain mutable bean with identifiers, raw, display and
 * final scores, a passing mark and three string fields, each behind a matching getter and setter.
 * No method checks or derives anything, so an unset int or double reads as 0 and an unset String
 * reads as null.
 */
package com.weldano.sunmobile.model.app.map;

public class MapExamResultEntity {
  /**
   * checkpointId, examActivityId, actTestAttId and actTestHistoryId have the same names as fields
   * in MapExamStartTestEntity, and actTestHistoryId also appears in MapExamResultHistoryEntity;
   * nothing here copies values between them.
   */
  private int checkpointId;
  private int examActivityId;
  private int actTestAttId;
  private int actTestHistoryId;
  private double score;
  /**
   * displayScore is an int while score and finalScore are doubles, and this class computes none of
   * them from another; a score of 72.5 is not rounded into displayScore here.
   */
  private int displayScore;
  private double passingScore;
  private String examStatus;
  private String toPage;
  private String scorePolicy;
  private double finalScore;

  public int getActTestAttId() {
    return actTestAttId;
  }

  public int getActTestHistoryId() {
    return actTestHistoryId;
  }

  public int getCheckpointId() {
    return checkpointId;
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

  public void setCheckpointId(int checkpointId) {
    this.checkpointId = checkpointId;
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
