/*
 * Groups a ranking result: the caller's own score, an average score and a list of rows, each row
 * being the nested RankListEntity with an employee number, name, image, rank and score. Both types
 * are plain beans with no checks.
 */
package com.weldano.sunmobile.model.app.map;

import java.util.List;

public class MapRankListsEntity {
  private int myscore;
  private int avgscore;
  /**
   * The list is stored and returned by reference, with no copy and no empty default, so
   * getRankingList returns null until setRankingList is called and later changes to the passed
   * list show through.
   */
  private List<RankListEntity> rankingList;

  public void setMyscore(int myscore) {
    this.myscore = myscore;
  }

  public void setAvgscore(int avgscore) {
    this.avgscore = avgscore;
  }

  public void setRankingList(List<RankListEntity> rankingList) {
    this.rankingList = rankingList;
  }

  public int getMyscore() {
    return myscore;
  }

  public int getAvgscore() {
    return avgscore;
  }

  public List<RankListEntity> getRankingList() {
    return rankingList;
  }

  /**
   * This nested static class is a different type from
   * com.weldano.sunmobile.model.app.mine.RankListEntity, so code that imports both must qualify
   * one of them.
   */
  public static class RankListEntity {
    private String employeenumber;
    private String username;
    private String img;
    private int ranking;
    private int score;

    public void setEmployeenumber(String employeenumber) {
      this.employeenumber = employeenumber;
    }

    public void setUsername(String username) {
      this.username = username;
    }

    public void setImg(String img) {
      this.img = img;
    }

    public void setRanking(int ranking) {
      this.ranking = ranking;
    }

    public void setScore(int score) {
      this.score = score;
    }

    public String getEmployeenumber() {
      return employeenumber;
    }

    public String getUsername() {
      return username;
    }

    public String getImg() {
      return img;
    }

    public int getRanking() {
      return ranking;
    }

    public int getScore() {
      return score;
    }
  }
}
