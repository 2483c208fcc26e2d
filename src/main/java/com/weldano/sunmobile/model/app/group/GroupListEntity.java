/*
 * Group summary bean with the same fields as GroupEntity except groupRole and memberList, each
 * exposed by a getter and setter with no checks. The member count is stored as given, since there
 * is no list here to derive it from.
 */
package com.weldano.sunmobile.model.app.group;

public class GroupListEntity {
    private String groupDesc;
    /**
     * groupId stays 0 until set.
     */
    private int groupId;
    private String groupImg;
    /**
     * groupStatus and openingDegree are free strings, stored without any check.
     */
    private String groupStatus;
    private String title;
    private int memberTotal;
    private String openingDegree;

    public String getGroupDesc() {
        return groupDesc;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getMemberTotal() {
        return memberTotal;
    }

    public String getOpeningDegree() {
        return openingDegree;
    }


    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMemberTotal(int memberTotal) {
        this.memberTotal = memberTotal;
    }

    public void setOpeningDegree(String openingDegree) {
        this.openingDegree = openingDegree;
    }
}
