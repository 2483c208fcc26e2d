/*
 * One security question: its numeric id and display text, both read-only.
 */
package com.weldano.sunmobile.model.app;

/**
 * 一条密保问题
 */
public class SecurityListEntity {
    private int questionId;
    private String questionName;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }
}
