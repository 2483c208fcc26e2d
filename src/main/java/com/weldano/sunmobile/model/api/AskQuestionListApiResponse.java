/*
 * Holds the question entries as KnowQuestionEntity objects; getKnowQuestionList returns the field
 * itself, or null if unfilled.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;

import java.util.List;

/**
 * 问答列表
 */
public class AskQuestionListApiResponse extends ApiResponse {
    private List<KnowQuestionEntity> knowQuestionList;

    public List<KnowQuestionEntity> getKnowQuestionList() {
        return knowQuestionList;
    }
}
