/*
 * Carries four values describing a group after it is saved, all fixed in the constructor. Only the
 * image getter transforms its value.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：群组创建 / 修改完成
 */
public class GroupEditMsgEvent {
    private int groupId;
    private String title;
    private String openingDegree;
    private String groupImg;

    public GroupEditMsgEvent(int groupId, String title, String openingDegree, String groupImg) {
        this.groupId = groupId;
        this.title = title;
        this.openingDegree = openingDegree;
        // May be stored as null; getGroupImg substitutes the empty string when reading.
        this.groupImg = groupImg;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public String getOpeningDegree() {
        return openingDegree;
    }

    /**
     * Never returns null: a group created without a photo comes back as "".
     */
    public String getGroupImg() {
        return groupImg == null ? "" : groupImg;
    }
}
