/*
 * Credit points are a plain int, so an absent value reads as 0.
 */
package com.weldano.sunmobile.model.api;

/**
 * 提问前的准备信息：用户当前积分
 */
public class AskPreSaveQuestionApiResponse extends ApiResponse {
    private int userCreditPoint;

    public int getUserCreditPoint() {
        return userCreditPoint;
    }
}
