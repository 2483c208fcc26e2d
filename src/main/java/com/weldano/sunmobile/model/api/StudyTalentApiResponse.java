/*
 * Carries the list of entries for a talent pool reply.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.study.StudyTalentEntity;

import java.util.List;

/**
 * <p>Description: 人才库API Response</p>
 *
 */
public class StudyTalentApiResponse extends ApiResponse {

    /**
     * The list is stored and returned by reference and stays null until setResult is called.
     */
    private List<StudyTalentEntity> result;

    public List<StudyTalentEntity> getResult() {
        return result;
    }

    public void setResult(List<StudyTalentEntity> result) {
        this.result = result;
    }
}
