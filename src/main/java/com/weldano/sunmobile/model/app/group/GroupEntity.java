/*
 * Group detail as a plain bean: descriptive strings, an id, a member count and a member list, each
 * with a getter and setter that store or return the reference unchanged. memberTotal and
 * memberList are separate fields; nothing here keeps the count equal to the list size, and the
 * list may be null until set.
 */
package com.weldano.sunmobile.model.app.group;

import java.util.List;

public class GroupEntity {
    private String groupDesc;
    private int groupId;
    private String groupImg;
    /**
     * groupRole is a free string; no values are checked here.
     */
    private String groupRole;
    private String groupStatus;
    private String title;
    private int memberTotal;
    private String openingDegree;
    /**
     * The getter hands back this same list, so changes made through it are seen by this object.
     */
    private List<MemberListEntity> memberList;

    public String getGroupDesc() {
        return groupDesc;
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

    public List<MemberListEntity> getMemberList() {
        return memberList;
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

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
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

    public void setMemberList(List<MemberListEntity> memberList) {
        this.memberList = memberList;
    }
}
