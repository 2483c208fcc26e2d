/*
 * Carries the list of sign-in entries for a training class.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.train.TrainSignEntity;

import java.util.List;

/**
 * <p>Description: 培训班签到API Response</p>
 *
 */
public class TrainSignApiResponse extends ApiResponse {

    /**
     * Stored and returned by reference, and null until setSignList is called.
     */
    private List<TrainSignEntity> signList;

    public List<TrainSignEntity> getSignList() {
        return signList;
    }

    public void setSignList(List<TrainSignEntity> signList) {
        this.signList = signList;
    }
}
