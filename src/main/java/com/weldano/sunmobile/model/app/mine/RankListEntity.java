/*
 * Holds one ranking row with a user id, an icon list, an image, a name, a rank and a point total.
 */
package com.weldano.sunmobile.model.app.mine;

import java.util.List;

/**
 * @Description: 排行榜
 */

public class RankListEntity {

    /**
     * userid and username are reached through getId/setId and getName/setName, so tools that go by
     * accessors see properties named id and name while tools that read fields directly see userid
     * and username.
     */
    private int        userid;//id
    /**
     * iconPerm is stored and returned as given, with no copy, and is null until set.
     */
    private List<String> iconPerm;
    private String     img;
    private String     username;//名字
    private int        ranking;//排名
    private int        totalIntegral;//总分

    public List<String> getIconPerm() {
        return iconPerm;
    }

    public void setIconPerm(List<String> iconPerm) {
        this.iconPerm = iconPerm;
    }

    public int getId() {
        return userid;
    }

    public void setId(int userid) {
        this.userid = userid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return username;
    }

    public void setName(String username) {
        this.username = username;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
