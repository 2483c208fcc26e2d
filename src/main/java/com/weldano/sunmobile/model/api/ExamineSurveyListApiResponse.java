/*
 * Survey entries arrive in questionNaireList as ExamineSurveyEntity objects; the getter returns
 * that list directly, or null.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.examine.ExamineSurveyEntity;

import java.util.List;

/**
 * 调查问卷列表
 */
public class ExamineSurveyListApiResponse extends ApiResponse {
    private List<ExamineSurveyEntity> questionNaireList;

    public List<ExamineSurveyEntity> getQuestionNaireList() {
        return questionNaireList;
    }
}
