/*
 * Holds a stage's id, name and introduction as a serializable bean.
 */
package com.weldano.sunmobile.model.app.map;

import java.io.Serializable;

public class MapStageListEntity implements Serializable {
  private int stageid;
  private String name;
  private String introduction;

  /**
   * The no-argument constructor leaves stageid at 0 and both strings null; the two-argument one
   * sets id and name but leaves introduction null until setIntroduction is called.
   */
  public MapStageListEntity() {
  }

  public MapStageListEntity(int stageid, String name) {
    this.stageid = stageid;
    this.name = name;
  }

  public String getIntroduction() {
    return introduction;
  }

  public String getName() {
    return name;
  }

  public int getStageid() {
    return stageid;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setStageid(int stageid) {
    this.stageid = stageid;
  }
}
