/*
 * Splits groups into two lists with the same element type, one under adminGroupList and one under
 * memberGroupList.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.MemberGroupListEntity;

import java.util.List;

public class GroupListApiResponse extends ApiResponse {
    private List<MemberGroupListEntity> adminGroupList;
    /**
     * Either list can be null independently of the other.
     */
    private List<MemberGroupListEntity> memberGroupList;

    public List<MemberGroupListEntity> getAdminGroupList() {
        return adminGroupList;
    }

    public List<MemberGroupListEntity> getMemberGroupList() {
        return memberGroupList;
    }

    public void setAdminGroupList(List<MemberGroupListEntity> adminGroupList) {
        this.adminGroupList = adminGroupList;
    }

    public void setMemberGroupList(List<MemberGroupListEntity> memberGroupList) {
        this.memberGroupList = memberGroupList;
    }
}
