/*
 * The record id is an int, so it reads 0 when absent.
 */
package com.weldano.sunmobile.model.api;

/**
 * 提交问卷返回：作答记录编号
 */
public class ExamineSurveySaveApiResponse extends ApiResponse {
    private int actTestHistoryId;

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }
}
