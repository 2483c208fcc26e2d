/*
 * Carries two int status codes, learnststus and teststatus; the class attaches no meaning to their
 * values and each accessor only reads or writes one field.
 */
package com.weldano.sunmobile.model.api;

public class MapCheckpointStatusApiresponse extends ApiResponse {

    private int learnststus;
    private int teststatus;

    public int getLearnststus() {
        return learnststus;
    }

    public int getTeststatus() {
        return teststatus;
    }

    public void setLearnststus(int learnststus) {
        this.learnststus = learnststus;
    }

    public void setTeststatus(int teststatus) {
        this.teststatus = teststatus;
    }
}
