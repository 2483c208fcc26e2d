/*
 * Carries one announcement on top of ApiResponse; getAnnounceEntity returns null if none was
 * filled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.home.AnnounceEntity;

/**
 * 公告详情
 */
public class AnnounceDetailApiResponse extends ApiResponse {
    private AnnounceEntity announceEntity;

    public AnnounceEntity getAnnounceEntity() {
        return announceEntity;
    }
}
