/*
 * Unlike its neighbours it has a setter, so callers can fill the result list themselves before
 * passing the object on. The field is typed ArrayList rather than List, and the class is marked
 * Serializable.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineQuestionResultEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 答题卡(每题的作答结果)，作为Intent extra传递
 */
public class ExamineQuestionResultApiResponse extends ApiResponse implements Serializable {
    private ArrayList<ExamineQuestionResultEntity> questionResultList;

    public ArrayList<ExamineQuestionResultEntity> getQuestionResultList() {
        return questionResultList;
    }

    public void setQuestionResultList(ArrayList<ExamineQuestionResultEntity> questionResultList) {
        this.questionResultList = questionResultList;
    }
}
