/*
 * Row data for a user's group list, with a pin flag that GroupCategory reads to order rows.
 */
package com.weldano.sunmobile.model.app.group;

/**
 * 类描述：我的圈子列表
 */

public class MemberGroupListEntity {
    /**
     * 0 means not pinned and is the default; GroupCategory sets 1 when pinning and treats any
     * non-zero value as pinned when finding the first unpinned slot.
     */
    private int alreadyTop;
    private int groupId;
    private String groupImg;
    private String groupRole;
    private String openingDegree;
    private String title;

    /**
     * Leaves every field at its default until the setters run.
     */
    public MemberGroupListEntity() {
    }

    public int getAlreadyTop() {
        return alreadyTop;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public String getOpeningDegree() {
        return openingDegree;
    }

    public String getTitle() {
        return title;
    }

    public void setAlreadyTop(int alreadyTop) {
        this.alreadyTop = alreadyTop;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public void setOpeningDegree(String openingDegree) {
        this.openingDegree = openingDegree;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
