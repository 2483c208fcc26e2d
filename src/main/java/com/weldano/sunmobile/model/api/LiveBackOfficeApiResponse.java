/*
 * Back-office candidates are LiveStaffSelEntity objects in backofficeList; the getter returns that
 * list itself, null when unfilled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LiveStaffSelEntity;

import java.util.List;

/**
 * 直播申请可选的后台人员列表
 */
public class LiveBackOfficeApiResponse extends ApiResponse {
    private List<LiveStaffSelEntity> backofficeList;

    public List<LiveStaffSelEntity> getBackofficeList() {
        return backofficeList;
    }
}
