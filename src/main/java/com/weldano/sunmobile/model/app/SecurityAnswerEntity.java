/*
 * Pairs a question id with the user's answer. Both fields are set only through the constructor,
 * and the class has no getters.
 */
package com.weldano.sunmobile.model.app;

/**
 * 密保问题的答案，以Gson转成JSON数组后作为data参数提交
 */
public class SecurityAnswerEntity {
    private int questionId;
    private String answer;

    public SecurityAnswerEntity(int questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }
}
