/*
 * Holds one entry of an exam attempt's history as a mutable bean with getter and setter pairs and
 * no logic of its own.
 */
package com.weldano.sunmobile.model.app.map;

public class MapExamResultHistoryEntity {
  private int actTestHistoryId;
  /**
   * submitDate is kept as an unparsed String, so any ordering or date handling needs the caller to
   * parse it first.
   */
  private String submitDate;
  private String historyStatus;
  /**
   * isSubmit and isCurrent are plain ints rather than booleans, so any int value is accepted and
   * nothing limits them to 0 and 1.
   */
  private int isSubmit;
  private double historyFinalScore;
  private int isCurrent;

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
