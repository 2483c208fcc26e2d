/*
 * Holds the fields for starting an exam attempt: a permission flag, a tip, five identifiers, an
 * answer time, a button status and a start timestamp, each behind a getter and setter. It
 * implements Serializable, and each field is a primitive or a String, so an instance can be
 * written whole with Java serialization.
 */
package com.weldano.sunmobile.model.app.map;

import java.io.Serializable;

public class MapExamStartTestEntity implements Serializable{
  /**
   * allowTest is the only boolean and is read through isAllowTest rather than a get-prefixed
   * getter; it defaults to false, so an instance whose setter was never called reads as not
   * allowed.
   */
  private boolean allowTest;
  private String tip;
  private int checkpointId;
  private int examActivityId;
  private int actTestAttId;
  private int actTestHistoryId;
  private int answerTime;
  private String buttonStatus;
  /**
   * startTimestamp is the only long field, while answerTime is an int, and this class does not
   * relate the two or check either for a negative value.
   */
  private long startTimestamp;
  private int testId;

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

  public int getCheckpointId() {
    return checkpointId;
  }

  public int getExamActivityId() {
    return examActivityId;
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

  public void setCheckpointId(int checkpointId) {
    this.checkpointId = checkpointId;
  }

  public void setExamActivityId(int examActivityId) {
    this.examActivityId = examActivityId;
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
