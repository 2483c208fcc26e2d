/*
 * Extends ApiResponse with a GroupEntity and three separate lists of MemberListEntity; each
 * accessor pair stores and returns its reference unchanged.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.GroupEntity;
import com.weldano.sunmobile.model.app.group.MemberListEntity;

import java.util.List;

public class MemberApiResponse extends ApiResponse {

    private GroupEntity groupEntity;

    /**
     * All three lists share one element type, so the list an entry sits in is the only thing that
     * separates adminList, harmastList and memberList entries here; any list never set reads as
     * null.
     */
    private List<MemberListEntity> adminList;

    private List<MemberListEntity> harmastList;

    private List<MemberListEntity> memberList;

    public List<MemberListEntity> getAdminList() {
        return adminList;
    }

    public GroupEntity getGroupEntity() {
        return groupEntity;
    }

    public List<MemberListEntity> getHarmastList() {
        return harmastList;
    }

    public List<MemberListEntity> getMemberList() {
        return memberList;
    }

    public void setAdminList(List<MemberListEntity> adminList) {
        this.adminList = adminList;
    }

    public void setGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }

    public void setHarmastList(List<MemberListEntity> harmastList) {
        this.harmastList = harmastList;
    }

    public void setMemberList(List<MemberListEntity> memberList) {
        this.memberList = memberList;
    }
}
