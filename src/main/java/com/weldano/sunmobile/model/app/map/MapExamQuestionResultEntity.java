/*
 * Pairs a questionId with an int isCorrect as a serializable mutable bean. Since isCorrect is an
 * int, any value is stored as given rather than limited to 0 and 1.
 */
package com.weldano.sunmobile.model.app.map;

import java.io.Serializable;

public class MapExamQuestionResultEntity implements Serializable {

    private int isCorrect;
    private int questionId;

    public int getIsCorrect() {
        return isCorrect;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
