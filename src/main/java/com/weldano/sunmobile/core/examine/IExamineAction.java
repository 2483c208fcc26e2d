package com.weldano.sunmobile.core.examine;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.util.Map;

/**
 * 考试模块接口
 */

public interface IExamineAction {
    /**
     *报名
     * @param testId
     * @param listener
     */
    void enrollTest(int testId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试答案列表
     * @param paperId
     * @param questionId
     * @param listener
     */
    void getAnswerList(int paperId, int questionId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试调查列表
     * @param listener
     */
    void getExamineSurveyList(IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试详情
     * @param testId
     * @param listener
     */
    void getExamineTestDetail(int testId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试列表
     * @param testId
     * @param listener
     */
    void getExamineTestList(int testId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试调查答案列表
     * @param paperId
     * @param questionId
     * @param listener
     */
    void getSurveyAnswerList(int paperId, int questionId,
                             IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试历史列表
     * @param orderBy
     * @param isFinished
     * @param listener
     */
    void getTestHistoryList(int orderBy, int isFinished, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试结果列表
     * @param isHaveResult
     * @param userTestId
     * @param listener
     */
    void getTestResultList(boolean isHaveResult, int userTestId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 保存考试
     * @param testId
     * @param questionId
     * @param status
     * @param answerTime
     * @param newTestId
     * @param answerResult
     * @param listener
     */
    void saveSubmit(int testId, int questionId, int status,
                    int answerTime, long newTestId, Map<String, String> answerResult,
                    IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 保存调查考试
     * @param surveyId
     * @param questionId
     * @param answerTime
     * @param answerResult
     * @param listener
     */
    void saveSurveySubmit(int surveyId, int questionId, long answerTime, Map<String, String> answerResult,
                          IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 开始考试
     * @param tesetId
     * @param listener
     */
    void startTest(int tesetId, IApiCallbackListener<? extends ApiResponse> listener);
}
