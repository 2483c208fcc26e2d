/*
 * A group member entry in which userId, userImg and groupRole have setters while userName is
 * read-only. The class is Serializable, so a member list can pass through Java serialization with
 * its current select flags.
 */
package com.weldano.sunmobile.model.app.group;

import java.io.Serializable;

/**
 * 群组成员。groupRole为HARMAST/ADMIN/MEMBER；select只在本地勾选时使用
 */
public class MemberListEntity implements Serializable {
    private int userId;
    private String userName;
    private String userImg;
    /**
     * groupRole is kept as a plain string; no check here limits it to the three documented values.
     */
    private String groupRole;
    private boolean select;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
