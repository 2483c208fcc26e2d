/*
 * Holds the announcement list returned with the response; it is null, not empty, when the field
 * was never filled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.home.AnnounceEntity;

import java.util.List;

/**
 * 公告列表
 */
public class AnnounceListApiResponse extends ApiResponse {
    private List<AnnounceEntity> announceList;

    public List<AnnounceEntity> getAnnounceList() {
        return announceList;
    }
}
