/*
 * One LivePlaybackDetailEntity in a field named details, null when the response held none.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;

/**
 * 直播回放详情
 */
public class LivePlaybackDetailApiResponse extends ApiResponse {
    private LivePlaybackDetailEntity details;

    public LivePlaybackDetailEntity getDetails() {
        return details;
    }
}
