/*
 * learnperiod is kept as a string, null when the response held none.
 */
package com.weldano.sunmobile.model.api;

/**
 * 回放学习记录返回：本次学习的learnperiod，结束学习时原样传回
 */
public class LiveUpdateLearningApiResponse extends ApiResponse {
    private String learnperiod;

    public String getLearnperiod() {
        return learnperiod;
    }
}
