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
     * @param moduleId
     * @param listener
     */
    void enrollTest(int moduleId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试答案列表
     * @param moduleId
     * @param actTestHistoryId
     * @param listener
     */
    void getAnswerList(int moduleId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试调查列表
     * @param listener
     */
    void getExamineSurveyList(IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试详情
     * @param moduleId
     * @param listener
     */
    void getExamineTestDetail(int moduleId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试列表
     * @param projectId
     * @param listener
     */
    void getExamineTestList(int projectId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试调查答案列表
     * @param testId
     * @param actTestHistoryId
     * @param listener
     */
    void getSurveyAnswerList(int testId, int actTestHistoryId,
                             IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试历史列表
     * @param moduleId
     * @param actTestAttId
     * @param listener
     */
    void getTestHistoryList(int moduleId, int actTestAttId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 获取考试结果列表
     * @param isHaveResult
     * @param actTestHistoryId
     * @param listener
     */
    void getTestResultList(boolean isHaveResult, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 保存考试
     * @param examActivityId
     * @param moduleId
     * @param actTestAttId
     * @param actTestHistoryId
     * @param startTimestamp
     * @param params
     * @param listener
     */
    void saveSubmit(int examActivityId, int moduleId, int actTestAttId,
                    int actTestHistoryId, long startTimestamp, Map<String, String> params,
                    IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 保存调查考试
     * @param testId
     * @param qnId
     * @param startTimestamp
     * @param params
     * @param listener
     */
    void saveSurveySubmit(int testId, int qnId, long startTimestamp, Map<String, String> params,
                          IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * 开始考试
     * @param moduleId
     * @param listener
     */
    void startTest(int moduleId, IApiCallbackListener<? extends ApiResponse> listener);
}
