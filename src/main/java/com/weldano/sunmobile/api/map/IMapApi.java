/*
 * Declares the learning-map service calls together with a path constant for each endpoint, so
 * MapApiImpl can post to a shared constant rather than a literal. Every method takes a token and
 * ends with a callback listener, and every one returns void. The calls cover fetching stages,
 * categories, checkpoints and rankings, marking the start and end of study on a resource, and
 * running a checkpoint test from start through submission to results and history.
 */
package com.weldano.sunmobile.api.map;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.model.api.ApiResponse;

import java.util.Map;

public interface IMapApi {
    // 地图集动态接口
    String API_STAGELIST = "interfaceapi/stagemgt/stage!list.action?";//获取阶段列表

    String API_CATELIST = "interfaceapi/categorymgt/mapcategory!getCategoryList.action?";//获取类别列表

    String API_RANKLIST = "interfaceapi/categorymgt/mapcategory!rankingList.action?";//获取排行榜

    String API_CHCKPOINTLIST = "interfaceapi/categorymgt/mapcategory!getCheckpointList.action?";//获取考点列表

    String API_CHECKPOINTDETAIL = "interfaceapi/categorymgt/mapcategory!getCheckpointDetail.action?";//获取考点详情

    String API_SAVERESOURCEATTENDANCE = "interfaceapi/maplearnmgt/maplearn!saveResourceAttendance.action?";//学习资源开始

    String API_SAVESTUDYPERIOD = "interfaceapi/maplearnmgt/maplearn!saveStudyPeriod.action?";//学习资源结束

    String API_EXAMTEST_START = "interfaceapi/mapcptestmgt/mapcptest!startTest.action?";//考试开始答题

    String API_CHECKPOINT_STATUS = "interfaceapi/mapcptestmgt/mapcptest!getMapCheckPointStatus.action?";//获取考点状态

    String API_EXAMTEST_ANSWER = "interfaceapi/mapcptestmgt/mapcptest!getQuestionList.action?";//获取考试题目信息

    String API_EXAMTEST_SAVE = "interfaceapi/mapcptestmgt/mapcptest!save.action?";//提交考试试卷

    String API_EXAMTEST_SEARCH = "interfaceapi/mapcptestmgt/mapcptest!getQuestionResultList.action?";//考试记录信息

    String API_EXAMTEST_HISTORY = "interfaceapi/mapcptestmgt/mapcptest!getTestHistoryList.action?";//考试历史记录

    String API_EXAMTESTDETAIL_BYID = "interfaceapi/mapcptestmgt/mapcptest!getCPTestDetailById.action?";//根据id获取考试详情

    /**
     * 获取阶段列表
     */
    void getStageList(String token, IApiCallbackListener listener);

    /**
     * mustLearn is sent under the lowercase key mustlearn, and stageId as stageid.
     */
    void getCateList(String token, int stageId, int mustLearn, IApiCallbackListener listener);// 获取类别列表

    /**
     * The ranking is identified by both categoryId and checkPointId; the implementation sends the
     * latter under the key checkpointId.
     */
    void getRankList(String token, int categoryId, int checkPointId, IApiCallbackListener listener);// 获取排行榜

    void getCheckPointList(String token, int categoryId, int page, int rp, IApiCallbackListener listener);// 获取考点列表

    void getCheckPointDetail(String token, int categoryId, int checkPointId, IApiCallbackListener listener);// 获取考点详情

    /**
     * endSavePeriod takes the same userId, categoryId and checkPointId plus a startTimeStamp
     * String, whereas saveSubmit takes its start time as a long.
     */
    void startSaveResourceAtt(String token, int userId, int categoryId, int checkPointId, IApiCallbackListener listener);// 学习资源开始

    void endSavePeriod(String token, int userId, int categoryId, int checkPointId, String startTimeStamp, IApiCallbackListener listener);// 学习资源结束

    /**
     * From here on, listeners are typed IApiCallbackListener<? extends ApiResponse>, so a listener
     * for any ApiResponse subtype fits; the earlier methods take the raw type.
     */
    void startTest(String token, int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);// 考试开始答题

    void getCheckpointStatus(String token, int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);// 获取考点状态

    void getAnswerList(String token, int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);// 获取考试题目信息

    /**
     * questions is both input and request body: the implementation writes token, vs and the ids
     * into this same map, and sends nothing when the map is null.
     */
    void saveSubmit(String token, int examActivityId, int categoryId, int checkPointId, int actTestAttId, int actTestHistoryId, long startTime, Map<String, String> questions, IApiCallbackListener<? extends ApiResponse> listener);// 提交考试试卷

    void getTestResultList(String token, int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener);// 考试记录信息

    void getTestHistoryList(String token, int categoryId, int checkPointId, int page, int rp, IApiCallbackListener<? extends ApiResponse> listener);// 考试历史记录

    void getExamineTestDetail(String token, int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener);// 根据id获取考试详情
}
