/*
 * Trailer entries are LiveTrailerEntity objects stored under liveAnnouncementsList; the getter
 * returns that list, null when unfilled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LiveTrailerEntity;

import java.util.List;

/**
 * 直播预告列表
 */
public class LiveTrailerListApiResponse extends ApiResponse {
    private List<LiveTrailerEntity> liveAnnouncementsList;

    public List<LiveTrailerEntity> getLiveAnnouncementsList() {
        return liveAnnouncementsList;
    }
}
