/*
 * Adds a group list and a group status string to the shared header fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.GroupListEntity;

import java.util.List;

public class GroupDiscoverApiResponse extends ApiResponse {
    /**
     * Kept as a String, so callers compare text codes rather than ints.
     */
    private String groupStatus;//当前用户是否属于任何一个群组的管理员或成员 0有 1木有
    private List<GroupListEntity> groupList;

    public List<GroupListEntity> getGroupList() {
        return groupList;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupList(List<GroupListEntity> groupList) {
        this.groupList = groupList;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }
}
