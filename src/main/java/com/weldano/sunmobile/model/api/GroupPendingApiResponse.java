/*
 * Requests waiting for approval are GroupPendingEntity objects; getPendingList returns the stored
 * list, null when unfilled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.group.GroupPendingEntity;

import java.util.List;

/**
 * 待审批的入群申请列表
 */
public class GroupPendingApiResponse extends ApiResponse {
    private List<GroupPendingEntity> pendingList;

    public List<GroupPendingEntity> getPendingList() {
        return pendingList;
    }
}
