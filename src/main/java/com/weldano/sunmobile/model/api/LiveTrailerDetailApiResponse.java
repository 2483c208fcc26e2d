/*
 * One LiveTrailerDetailEntity in details, the same field name the playback detail response uses.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LiveTrailerDetailEntity;

/**
 * 直播预告详情
 */
public class LiveTrailerDetailApiResponse extends ApiResponse {
    private LiveTrailerDetailEntity details;

    public LiveTrailerDetailEntity getDetails() {
        return details;
    }
}
