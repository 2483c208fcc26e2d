/*
 * Combines a ranking list with one total-points entity, both added to the shared header fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.RankListEntity;
import com.weldano.sunmobile.model.app.mine.TotalIntegralEntity;

import java.util.List;

public class IntegralApiResponse extends ApiResponse {
    private List<RankListEntity>rankingList;
    /**
     * Single object rather than a list; null until set.
     */
    private TotalIntegralEntity totalIntegral;

    public List<RankListEntity> getRankingList() {
        return rankingList;
    }

    public TotalIntegralEntity getTotalIntegral() {
        return totalIntegral;
    }

    public void setRankingList(List<RankListEntity> rankingList) {
        this.rankingList = rankingList;
    }

    public void setTotalIntegral(TotalIntegralEntity totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}
