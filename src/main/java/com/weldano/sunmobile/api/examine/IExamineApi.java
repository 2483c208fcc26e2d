/*
 * Declares the exam and survey calls together with the relative endpoint paths their
 * implementations post to. The paths are interface constants, so they are public, static and
 * final, and ExamineApiImpl reads them unqualified because it implements this interface. Every
 * method takes the session token first and a listener last and returns nothing, so results come
 * back only through the listener.
 */
package com.weldano.sunmobile.api.examine;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.util.Map;

public interface IExamineApi {

    /**
     * Test endpoints share the interfaceapi/testintmgt/test! prefix. Each path ends in "?" and is
     * passed to HttpEngine as it stands.
     */
    String API_EXAMINE_TEST_LIST = "interfaceapi/testintmgt/test!getTestList.action?";
    String API_EXAMINE_TEST_DETAIL = "interfaceapi/testintmgt/test!getTestDetailById.action?";
    String API_EXAMINE_TEST_ANSWER = "interfaceapi/testintmgt/test!getQuestionList.action?";
    String API_EXAMINE_TEST_SEARCH = "interfaceapi/testintmgt/test!getQuestionResultList.action?";
    String API_EXAMINE_TEST_SAVE = "interfaceapi/testintmgt/test!save.action?";
    String API_EXAMINE_TEST_ENROLL = "interfaceapi/testintmgt/test!enrollTest.action?";
    String API_EXAMINE_TEST_START = "interfaceapi/testintmgt/test!startTest.action?";
    String API_EXAMINE_TEST_HISTORY = "interfaceapi/testintmgt/test!getTestHistoryList.action?";

    /**
     * Survey endpoints use the questionnaire! prefix instead. A survey's question list and its
     * save go through these, while results for both kinds go through API_EXAMINE_TEST_SEARCH.
     */
    String API_EXAMINE_SURVEY_LIST = "interfaceapi/testintmgt/questionnaire!getQuestionNaireList.action?";
    String API_EXAMINE_SURVEY_ANSWER = "interfaceapi/testintmgt/questionnaire!getQuestionList.action?";
    String API_EXAMINE_SURVEY_SAVE = "interfaceapi/testintmgt/questionnaire!save.action?";

    void getExamineSurveyList(String token, int page, int rp, final IApiCallbackListener<? extends ApiResponse> listener);

    void getExamineTestList(String token, int projectId, int page, int rp, final IApiCallbackListener<? extends ApiResponse> listener);

    void getExamineTestDetail(String token, int moduleId, final IApiCallbackListener<? extends ApiResponse> listener);

    void getSurveyAnswerList(String token, int testId, int actTestHistoryId, final IApiCallbackListener<? extends ApiResponse> listener);

    void getAnswerList(String token, int moduleId, int actTestHistoryId, final IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * survey chooses whether the results requested belong to a survey or to a test; the
     * implementation sends it as 1 or 0.
     */
    void getTestResultList(String token, boolean survey, int actTestHistoryId, final IApiCallbackListener<? extends ApiResponse> listener);

    void enrollTest(String token, int moduleId, final IApiCallbackListener<? extends ApiResponse> listener);

    void startTest(String token, int moduleId, final IApiCallbackListener<? extends ApiResponse> listener);

    void getTestHistoryList(String token, int moduleId, int actTestAttId, int page, int rp, final IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * params carries the submitted answers and receives further fields from the implementation, so
     * it must be a mutable map; in ExamineApiImpl a null map leads to no request at all.
     */
    void saveSubmit(String token, int examActivityId, int moduleId, int actTestAttId, int actTestHistoryId, long startTimestamp, Map<String, String> params, final IApiCallbackListener<? extends ApiResponse> listener);

    void saveSurveySubmit(String token, int testId, int qnId, long startTimestamp, Map<String, String> params, final IApiCallbackListener<? extends ApiResponse> listener);
}
