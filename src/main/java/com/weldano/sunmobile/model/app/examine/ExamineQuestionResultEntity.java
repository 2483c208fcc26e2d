/*
 * Pairs a question id with an int correctness flag; the meaning of its values is not defined here.
 */
package com.weldano.sunmobile.model.app.examine;

import java.io.Serializable;

public class ExamineQuestionResultEntity implements Serializable {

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
