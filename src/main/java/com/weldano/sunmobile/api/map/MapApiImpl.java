/*
 * Builds one string-keyed parameter map per learning-map call and passes it to
 * HttpEngine.postHandle, together with an endpoint constant inherited from IMapApi, a Gson
 * response Type and the caller's listener. Each call adds token and vs = "2.0.0", then the ids
 * converted to decimal strings, and checkPointId always goes out under the key checkpointId. The
 * instance keeps only the HttpEngine reference and an optional request tag, so calls can be made
 * in any order. saveSubmit is the one method that writes into a caller-supplied map instead of a
 * new one, and it skips the request entirely when that map is null.
 */
package com.weldano.sunmobile.api.map;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.MapCategoryListApiResponse;
import com.weldano.sunmobile.model.api.MapCheckPointDetailApiResponse;
import com.weldano.sunmobile.model.api.MapCheckpointListApiResponse;
import com.weldano.sunmobile.model.api.MapCheckpointStatusApiresponse;
import com.weldano.sunmobile.model.api.MapExamQuestionResultApiResponse;
import com.weldano.sunmobile.model.api.MapExamSaveTestApiResponse;
import com.weldano.sunmobile.model.api.MapExamStartTestApiResponse;
import com.weldano.sunmobile.model.api.MapExamTestAnswerApiresponse;
import com.weldano.sunmobile.model.api.MapExamTestHistoryApiResponse;
import com.weldano.sunmobile.model.api.MapRankListApiResponse;
import com.weldano.sunmobile.model.api.MapStageListApiResponse;
import com.weldano.sunmobile.model.api.MapTestDetailApiresponse;
import com.weldano.sunmobile.model.api.StudyResAttendanceApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MapApiImpl implements IMapApi {
    /**
     * Fetched once at construction and reused by every request method; no method replaces it.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();

    /**
     * Passed as the first argument of every postHandle call; it is set only by the one-argument
     * constructor and stays null otherwise.
     */
    private String requestTag;

    public MapApiImpl() {
    }

    /**
     * Chains to the no-argument constructor before storing the tag; a null tag leaves the same
     * state as the no-argument constructor.
     */
    public MapApiImpl(String tag) {
        this();
        requestTag = tag;
    }

    @Override
    public void endSavePeriod(String token, int userId, int categoryId, int checkPointId, String startTimeStamp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("userId", String.valueOf(userId));
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", String.valueOf(checkPointId));
        // startTimeStamp is forwarded as the caller's String under startTimestamp with no parsing,
        // so whatever format the caller produced is what is sent; saveSubmit, by contrast,
        // converts a long with Long.toString.
        params.put("startTimestamp", startTimeStamp);
        Type type = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_SAVESTUDYPERIOD, params, type, listener);
    }

    @Override
    public void getAnswerList(String token, int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        // Sends token, vs, categoryId, checkpointId and actTestHistoryId, the same five keys
        // getTestResultList uses; the two calls differ only in path and response type.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", Integer.toString(checkPointId));
        params.put("actTestHistoryId", Integer.toString(actTestHistoryId));
        Type type = new TypeToken<MapExamTestAnswerApiresponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMTEST_ANSWER, params, type, listener);
    }

    /**
     * 获取地图集栏目（类别）列表
     */
    @Override
    public void getCateList(String token, int stageId, int mustLearn, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // These two keys are all lowercase, unlike every other key in this class. With stageId 4
        // and mustLearn 1 the map holds vs, token, stageid="4" and mustlearn="1".
        params.put("stageid", String.valueOf(stageId));
        params.put("mustlearn", String.valueOf(mustLearn));
        Type type = new TypeToken<MapCategoryListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_CATELIST, params, type, listener);
    }

    /**
     * 获取考点详情
     */
    @Override
    public void getCheckPointDetail(String token, int categoryId,
                                    int checkPointId, IApiCallbackListener listener) {
        // getCheckPointDetail, getRankList, getCheckpointStatus, getExamineTestDetail and
        // startTest all send exactly token, vs, categoryId and checkpointId; only the path and the
        // response type change.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", String.valueOf(checkPointId));
        Type type = new TypeToken<MapCheckPointDetailApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_CHECKPOINTDETAIL, params, type, listener);
    }

    @Override
    public void getCheckPointList(String token, int categoryId, int page, int rp, IApiCallbackListener listener) {
        // No checkpoint id is sent here: the category plus the page/rp pair select which
        // checkpoints come back.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("categoryId", String.valueOf(categoryId));
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));
        Type type = new TypeToken<MapCheckpointListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_CHCKPOINTLIST, params, type, listener);
    }

    @Override
    public void getCheckpointStatus(String token, int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", Integer.toString(checkPointId));
        Type type = new TypeToken<MapCheckpointStatusApiresponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_CHECKPOINT_STATUS, params, type, listener);

    }

    @Override
    public void getExamineTestDetail(String token, int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener) {
        // The test is identified only by categoryId and checkpointId; no test or history id is
        // included in the map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", Integer.toString(checkPointId));
        Type type = new TypeToken<MapTestDetailApiresponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMTESTDETAIL_BYID, params, type, listener);
    }

    @Override
    public void getRankList(String token, int categoryId, int checkPointId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", String.valueOf(checkPointId));
        Type type = new TypeToken<MapRankListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_RANKLIST, params, type, listener);
    }

    /**
     * 获取阶段列表
     */
    @Override
    public void getStageList(String token, IApiCallbackListener listener) {
        // Needs no ids, so the map holds only vs and token.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        Type type = new TypeToken<MapStageListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_STAGELIST, params, type, listener);
    }

    @Override
    public void getTestHistoryList(String token, int categoryId, int checkPointId, int page, int rp, IApiCallbackListener<? extends ApiResponse> listener) {
        // Combines the checkpoint keys with paging; page 1 and rp 20 add page="1" and rp="20" to
        // token, vs, categoryId and checkpointId.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", Integer.toString(checkPointId));
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        Type type = new TypeToken<MapExamTestHistoryApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMTEST_HISTORY, params, type, listener);

    }

    @Override
    public void getTestResultList(String token, int categoryId, int checkPointId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        // HashMap keeps no insertion order, so putting actTestHistoryId before checkpointId has no
        // bearing on the order of the entries.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("actTestHistoryId", Integer.toString(actTestHistoryId));
        params.put("checkpointId", Integer.toString(checkPointId));
        Type type = new TypeToken<MapExamQuestionResultApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMTEST_SEARCH, params, type, listener);
    }

    @Override
    public void saveSubmit(
            String token,
            int examActivityId,
            int categoryId,
            int checkPointId,
            int actTestAttId,
            int actTestHistoryId,
            long startTime,
            Map<String, String> questions,
            IApiCallbackListener<? extends ApiResponse> listener) {
        // With a null map the method returns without posting and without touching the listener, so
        // a caller that passes null gets no callback from this method.
        if (questions != null) {
            // The fixed keys are written into the caller's own map, so they overwrite any answer
            // entries with the same names and remain there after the call. A map holding two
            // answer entries leaves with ten.
            questions.put("token", token);
            questions.put("vs", "2.0.0");
            questions.put("examActivityId", Integer.toString(examActivityId));
            questions.put("categoryId", String.valueOf(categoryId));
            questions.put("checkpointId", Integer.toString(checkPointId));
            questions.put("actTestAttId", Integer.toString(actTestAttId));
            questions.put("actTestHistoryId", Integer.toString(actTestHistoryId));
            // startTime is a long converted with Long.toString, so 123456789 goes out as the
            // digits "123456789" with no formatting.
            questions.put("startTimestamp", Long.toString(startTime));
            Type type = new TypeToken<MapExamSaveTestApiResponse>() {
            }.getType();
            mHttpEngine.postHandle(requestTag, API_EXAMTEST_SAVE, questions, type, listener);
        }
    }

    @Override
    public void startSaveResourceAtt(String token, int userId, int categoryId, int checkPointId, IApiCallbackListener listener) {
        // Sends the same keys as endSavePeriod minus startTimestamp, and it is the only call here
        // whose captured type is StudyResAttendanceApiResponse.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("userId", String.valueOf(userId));
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", String.valueOf(checkPointId));
        Type type = new TypeToken<StudyResAttendanceApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_SAVERESOURCEATTENDANCE, params, type, listener);
    }

    @Override
    public void startTest(String token, int categoryId, int checkPointId, IApiCallbackListener<? extends ApiResponse> listener) {
        // The captured type is MapExamStartTestApiResponse; the keys match getCheckpointStatus
        // exactly, so the path is what tells the two requests apart.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("vs", "2.0.0");
        params.put("categoryId", String.valueOf(categoryId));
        params.put("checkpointId", Integer.toString(checkPointId));
        Type type = new TypeToken<MapExamStartTestApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMTEST_START, params, type, listener);

    }
}
