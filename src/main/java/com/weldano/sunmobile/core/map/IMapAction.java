package com.weldano.sunmobile.core.map;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.util.Map;

/**
 * 闯关模块(逻辑接口类)
 */
public interface IMapAction {

    /**
     * MapActionImpl wraps the methods that take an IActionCallbackListener. Methods that take an
     * IApiCallbackListener hand the listener straight to the API layer.
     */
    public void getStageList(IActionCallbackListener listener);//阶段列表

    public void getCheckPointList(int stageId, IActionCallbackListener listener);//获取关卡列表

    /**
     * Arguments bind by position. MapActionImpl reads the first two numbers as checkPointId, then
     * stageId.
     */
    public void getCheckPointDetail(int stageId, int checkPointId, IActionCallbackListener listener);//获取关卡详情

    public void getCateList(int stageId, int checkPointId, IActionCallbackListener listener);//获取大纲列表

    public void getRankList(int stageId, int checkPointId, IActionCallbackListener listener);//获取排行列表

    /**
     * By position, MapActionImpl reads these as checkPointId, stageId, testQuestionUUID, optionId,
     * questionOptionId, and then the long as answer.
     */
    public void saveSubmit(int checkPointId, int testQuestionUUID, int optionId, int questionOptionId, int answer, long score, Map<String, String> methodParamDto, IApiCallbackListener<? extends ApiResponse> listener);

    public void getAnswerList(int checkPointId, int testQuestionUUID, int testUUID, IApiCallbackListener<? extends ApiResponse> listener);

    public void startTest(int checkPointId, int checkpointTestUUID, IApiCallbackListener<? extends ApiResponse> listener);

    /**
     * By position, MapActionImpl reads the three numbers as categoryUUID, stageId and
     * checkPointId.
     */
    public void endSavePeriod(int stageId, int checkPointId, int categoryUUID, String netClassUrl, IActionCallbackListener listener);//课程观看完成

    public void startSaveResourceAtt(int checkPointId, int UUID, int categoryUUID, IActionCallbackListener listener);//开始观看课程


    public void getTestHistoryList(int checkPointId, int testUUID, IApiCallbackListener<? extends ApiResponse> listener);//历史考试记录

    public void getTestResultList(int checkPointId, int testUUID, int optionIdInt, IApiCallbackListener<? extends ApiResponse> listener);//考试结果列表(试题)

    public void getExamineTestDetail(int checkPointId, int testUUID, IApiCallbackListener<? extends ApiResponse> listener);//考试详情

    public void getCheckpointStatus(int stageId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);//获取关卡状态
}
