/*
 * Carries per-question exam results as a concrete ArrayList, so callers get ArrayList methods
 * without a cast; being Serializable, it also needs MapExamQuestionResultEntity to be serializable
 * for serialization to succeed.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapExamQuestionResultEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MapExamQuestionResultApiResponse extends ApiResponse implements Serializable {

    private ArrayList<MapExamQuestionResultEntity> questionResultList;

    public ArrayList<MapExamQuestionResultEntity> getQuestionResultList() {
        return questionResultList;
    }

    public void setQuestionResultList(ArrayList<MapExamQuestionResultEntity> questionResultList) {
        this.questionResultList = questionResultList;
    }
}
