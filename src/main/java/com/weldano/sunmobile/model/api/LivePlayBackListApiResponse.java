/*
 * Playback entries are LivePlaybackListEntity objects, with the same element type and field name
 * as the personal live list.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;

import java.util.List;

/**
 * 直播回放列表
 */
public class LivePlayBackListApiResponse extends ApiResponse {
    private List<LivePlaybackListEntity> playbackList;

    public List<LivePlaybackListEntity> getPlaybackList() {
        return playbackList;
    }
}
