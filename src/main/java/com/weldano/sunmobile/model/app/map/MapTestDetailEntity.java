/*
 * Holds the detail figures of one test as a mutable bean: passing and test scores, a time,
 * attendance, clearance and attempt counts, a button status and a name, each with a plain getter
 * and setter.
 */
package com.weldano.sunmobile.model.app.map;

public class MapTestDetailEntity {
  private int passingScore;
  private String buttonStatus;
  private int testTime;
  private int attendcount;
  /**
   * remainAttempts is stored on its own and is not derived from testAttempts or attendcount; with
   * testAttempts 3 and attendcount 1 it still reads 0 unless setRemainAttempts sets it, so the
   * three agree only if the caller sets them that way.
   */
  private int remainAttempts;
  private int clearancecount;
  /**
   * testScore and passingScore are both ints and this class never compares them, so a pass or fail
   * result is not available from it.
   */
  private int testScore;
  private String cpName;
  private int testAttempts;

  public int getAttendcount() {
    return attendcount;
  }

  public String getButtonStatus() {
    return buttonStatus;
  }

  public int getClearancecount() {
    return clearancecount;
  }

  public String getCpName() {
    return cpName;
  }

  public int getPassingScore() {
    return passingScore;
  }

  public int getRemainAttempts() {
    return remainAttempts;
  }

  public int getTestAttempts() {
    return testAttempts;
  }

  public int getTestScore() {
    return testScore;
  }

  public int getTestTime() {
    return testTime;
  }

  public void setAttendcount(int attendcount) {
    this.attendcount = attendcount;
  }

  public void setButtonStatus(String buttonStatus) {
    this.buttonStatus = buttonStatus;
  }

  public void setClearancecount(int clearancecount) {
    this.clearancecount = clearancecount;
  }

  public void setCpName(String cpName) {
    this.cpName = cpName;
  }

  public void setPassingScore(int passingScore) {
    this.passingScore = passingScore;
  }

  public void setRemainAttempts(int remainAttempts) {
    this.remainAttempts = remainAttempts;
  }

  public void setTestAttempts(int testAttempts) {
    this.testAttempts = testAttempts;
  }

  public void setTestScore(int testScore) {
    this.testScore = testScore;
  }

  public void setTestTime(int testTime) {
    this.testTime = testTime;
  }
}
