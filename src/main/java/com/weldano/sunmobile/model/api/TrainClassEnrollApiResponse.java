/*
 * Carries the reply to a training class sign-in or enrolment request: an id and an enrolment
 * status.
 */
package com.weldano.sunmobile.model.api;

/**
 *
 * <p>Description: 培训班签到报名API Response</p>
 *
 */
public class TrainClassEnrollApiResponse  extends ApiResponse {

    /**
     * Reads 0 until set; it is the same kind of id as actAttId in the training class detail reply.
     */
    private int actAttId;
    /**
     * The status is kept as text, and nothing here limits it to known values.
     */
    private String enrollStatus;

    public int getActAttId() {
        return actAttId;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setActAttId(int actAttId) {
        this.actAttId = actAttId;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }
}
