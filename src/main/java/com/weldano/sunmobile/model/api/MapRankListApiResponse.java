/*
 * Plain holder, extending ApiResponse, for one MapRankListsEntity kept in rankLists; its getter
 * and setter pass the reference through unchanged.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapRankListsEntity;

public class MapRankListApiResponse extends ApiResponse {

    private MapRankListsEntity rankLists;

    public MapRankListsEntity getRankLists() {
        return rankLists;
    }

    public void setRankLists(MapRankListsEntity rankLists) {
        this.rankLists = rankLists;
    }
}
