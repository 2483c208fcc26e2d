/*
 * One pending request to join a group. It names the group by id and title and the applicant by id,
 * name and avatar, and carries the stated reason. All fields are read-only.
 */
package com.weldano.sunmobile.model.app.group;

/**
 * 一条待审批的入群申请
 */
public class GroupPendingEntity {
    private int groupId;
    private String title;
    private int userId;
    private String userName;
    private String userImg;
    private String reason;

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getReason() {
        return reason;
    }
}
