/*
 * Describes one group: its description, id, image, role, status, open setting, member list, member
 * total and title. Every field sits behind a plain getter and setter, and none of the values is
 * checked or converted here.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.MemberListEntity;

import java.util.List;

public class GroupInfoAipResponse extends ApiResponse {

    private String groupDesc;

    private int groupId;

    private String groupImg;

    /**
     * Kept as text; nothing in this class limits it to the noted values.
     */
    private String groupRole; //0 1

    /**
     * Also a String code, with no check against the three noted values.
     */
    private String groupStatus; //0 1 2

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

    public List<MemberListEntity> getMemberList() {
        return memberList;
    }

    /**
     * Returns its own field rather than memberList.size(), so the total and the list length are
     * set independently.
     */
    public int getMemberTotal() {
        return memberTotal;
    }

    public String getOpeningDegree() {
        return openingDegree;
    }

    public String getTitle() {
        return title;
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

    public void setMemberList(List<MemberListEntity> memberList) {
        this.memberList = memberList;
    }

    public void setMemberTotal(int memberTotal) {
        this.memberTotal = memberTotal;
    }

    public void setOpeningDegree(String openingDegree) {
        this.openingDegree = openingDegree;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fields declared after the accessors behave the same as those above; their position in the
     * class has no effect.
     */
    private List<MemberListEntity> memberList;

    private int memberTotal;

    /**
     * String code compared as text, like groupRole.
     */
    private String openingDegree; //0 1

    private String title;

   
}
