/*
 * Reuses LivePlaybackListEntity and the field name playbackList from the general playback list
 * response.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;

import java.util.List;

/**
 * 我参与(或主讲)的直播回放
 */
public class MineJoinLiveApiResponse extends ApiResponse {
    private List<LivePlaybackListEntity> playbackList;

    public List<LivePlaybackListEntity> getPlaybackList() {
        return playbackList;
    }
}
