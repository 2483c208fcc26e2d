/*
 * Adds a question catalog id and the list of its child catalog entities to the shared header
 * fields.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.ask.QuestionCatalogEntity;

import java.util.List;

public class AskCatalogApiResponse extends ApiResponse {
    private List<QuestionCatalogEntity> childCatalogList;
    /**
     * Primitive int, so it stays 0 when a reply never sets it.
     */
    private int questionCatalogId;

    public List<QuestionCatalogEntity> getChildCatalogList() {
        return childCatalogList;
    }

    public int getQuestionCatalogId() {
        return questionCatalogId;
    }

    /**
     * Stores the given list reference directly; null is accepted and later returned by the getter.
     */
    public void setChildCatalogList(List<QuestionCatalogEntity> childCatalogList) {
        this.childCatalogList = childCatalogList;
    }

    public void setQuestionCatalogId(int questionCatalogId) {
        this.questionCatalogId = questionCatalogId;
    }
}
