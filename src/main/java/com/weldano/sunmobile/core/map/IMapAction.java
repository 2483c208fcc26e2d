/*
 * Declares the level-map operations: stages, outline categories, checkpoints, rankings,
 * course-watch records and checkpoint tests. The methods split by listener type. In MapActionImpl,
 * those taking IActionCallbackListener get a wrapped reply. The test and status methods take an
 * IApiCallbackListener<? extends ApiResponse> that is handed directly to the network layer.
 */
package com.weldano.sunmobile.core.map;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.util.Map;

/**
 * 闯关模块(逻辑接口类)
 */
public interface IMapAction {

    public void getStageList(IActionCallbackListener listener);//阶段列表

    public void getCheckPointList(int categoryId, IActionCallbackListener listener);//获取关卡列表

    public void getCheckPointDetail(int categoryId, int checkPointId, IActionCallbackListener listener);//获取关卡详情

    public void getCateList(int stageId, int mustLearn, IActionCallbackListener listener);//获取大纲列表

    public void getRankList(int categoryId, int checkPointId, IActionCallbackListener listener);//获取排行列表

    /**
     * startTimestamp is a long here, while endSavePeriod takes its start time as a String;
     * questions maps String keys to String values.
     */
    public void saveSubmit(int examActivityId, int categoryId, int checkPointId, int actTestAttId, int actTestHistoryId, long startTimestamp, Map<String, String> questions, IApiCallbackListener<? extends ApiResponse> listener);

    public void getAnswerList(int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);

    public void startTest(int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);

    public void endSavePeriod(int userId, int categoryId, int checkPointId, String startTimestamp, IActionCallbackListener listener);//课程观看完成

    public void startSaveResourceAtt(int userId, int categoryId, int checkPointId, IActionCallbackListener listener);//开始观看课程


    public void getTestHistoryList(int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);//历史考试记录

    public void getTestResultList(int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);//考试结果列表(试题)

    public void getExamineTestDetail(int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);//考试详情

    public void getCheckpointStatus(int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);//获取关卡状态
}
