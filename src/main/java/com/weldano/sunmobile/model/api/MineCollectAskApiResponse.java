/*
 * Collected questions use KnowQuestionEntity, the same type as the question list response, in a
 * field named collectList.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;

import java.util.List;

/**
 * 我收藏的问答
 */
public class MineCollectAskApiResponse extends ApiResponse {
    private List<KnowQuestionEntity> collectList;

    public List<KnowQuestionEntity> getCollectList() {
        return collectList;
    }
}
