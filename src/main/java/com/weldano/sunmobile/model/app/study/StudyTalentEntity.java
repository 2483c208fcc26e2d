/*
 * Holds one user's entry: user id, name, head picture URL, a points count and a pm value, all with
 * plain accessors. The points count and pm are kept as Strings, so callers must parse them before
 * comparing or sorting them as numbers.
 */
package com.weldano.sunmobile.model.app.study;

/**
 * Not Serializable, unlike CatalogEntity, so instances cannot be passed where Java serialization
 * is required.
 */
public class StudyTalentEntity {

    /**
     * 积分
     */
    private String jfCount;
    /**
     * 等级id
     */
    private String pm;
    /**
     * 头像url
     */
    private String userHeadPicUrl;
    /**
     * 用户id
     */
    private int userId;
    /**
     * 用户名
     */
    private String userName;

    public String getJfCount() {
        return jfCount;
    }

    public String getPm() {
        return pm;
    }

    public String getUserHeadPicUrl() {
        return userHeadPicUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setJfCount(String jfCount) {
        this.jfCount = jfCount;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public void setUserHeadPicUrl(String userHeadPicUrl) {
        this.userHeadPicUrl = userHeadPicUrl;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
