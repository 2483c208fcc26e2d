/*
 * Builds and sends the exam and survey requests declared by IExamineApi over HttpEngine. Each
 * method puts the token, the fixed version value and its own ids or paging numbers into a
 * string-to-string map. It then takes the Type of the expected response class from a Gson
 * TypeToken and passes both to postHandle, together with this object's requestTag, the endpoint
 * constant from the interface and the caller's listener. None of the methods returns a result, so
 * replies reach the caller only through that listener. The two save methods write into a map the
 * caller supplies rather than a fresh one.
 */
package com.weldano.sunmobile.api.examine;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.ExamineEnrollApiResponse;
import com.weldano.sunmobile.model.api.ExamineQuestionResultApiResponse;
import com.weldano.sunmobile.model.api.ExamineSaveTestApiResponse;
import com.weldano.sunmobile.model.api.ExamineStartTestApiResponse;
import com.weldano.sunmobile.model.api.ExamineSurveyListApiResponse;
import com.weldano.sunmobile.model.api.ExamineSurveySaveApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestDetailApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestHistoryApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestListApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ExamineApiImpl implements IExamineApi {

    /**
     * Sent as "vs" by every method here, so a change reaches all eleven endpoints at once.
     */
    private static final String API_VS = "2.0.0";

    /**
     * Handed unchanged to every postHandle call; it stays null when the no-argument constructor is
     * used.
     */
    private String requestTag;
    private HttpEngine mHttpEngine;

    public ExamineApiImpl() {
        mHttpEngine = HttpEngine.getInstance();
    }

    /**
     * Chains to the no-argument constructor first, so the engine is set before the tag is stored.
     */
    public ExamineApiImpl(String requestTag) {
        this();
        this.requestTag = requestTag;
    }

    @Override
    public void getExamineSurveyList(String token, int page, int rp, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        // The anonymous TypeToken subclass yields the java.lang.reflect.Type the engine is given
        // for turning the reply into this response class.
        Type responseType = new TypeToken<ExamineSurveyListApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_SURVEY_LIST, params, responseType,  listener);
    }

    @Override
    public void getExamineTestList(String token, int projectId, int page, int rp, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("projectId", Integer.toString(projectId));
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));
        Type responseType = new TypeToken<ExamineTestListApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_LIST, params, responseType,  listener);
    }

    @Override
    public void getExamineTestDetail(String token, int moduleId, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("moduleId", Integer.toString(moduleId));
        Type responseType = new TypeToken<ExamineTestDetailApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_DETAIL, params, responseType,  listener);
    }

    @Override
    public void getSurveyAnswerList(String token, int testId, int actTestHistoryId, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("testId", Integer.toString(testId));
        params.put("actTestHistoryId", Integer.toString(actTestHistoryId));
        Type responseType = new TypeToken<ExamineTestAnswerApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_SURVEY_ANSWER, params, responseType,  listener);
    }

    @Override
    public void getAnswerList(String token, int moduleId, int actTestHistoryId, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("moduleId", Integer.toString(moduleId));
        params.put("actTestHistoryId", Integer.toString(actTestHistoryId));
        Type responseType = new TypeToken<ExamineTestAnswerApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_ANSWER, params, responseType,  listener);
    }

    @Override
    public void getTestResultList(String token, boolean survey, int actTestHistoryId, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("actTestHistoryId", Integer.toString(actTestHistoryId));
        // The flag is sent as a number string: true becomes "1" and false becomes "0".
        if (survey) {
            params.put("survey", Integer.toString(1));
        } else {
            params.put("survey", Integer.toString(0));
        }
        Type responseType = new TypeToken<ExamineQuestionResultApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_SEARCH, params, responseType,  listener);
    }

    @Override
    public void enrollTest(String token, int moduleId, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("moduleId", Integer.toString(moduleId));
        Type responseType = new TypeToken<ExamineEnrollApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_ENROLL, params, responseType,  listener);
    }

    @Override
    public void startTest(String token, int moduleId, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("moduleId", Integer.toString(moduleId));
        Type responseType = new TypeToken<ExamineStartTestApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_START, params, responseType,  listener);
    }

    @Override
    public void getTestHistoryList(String token, int moduleId, int actTestAttId, int page, int rp, final IApiCallbackListener<? extends ApiResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("vs", API_VS);
        params.put("moduleId", Integer.toString(moduleId));
        params.put("actTestAttId", Integer.toString(actTestAttId));
        params.put("page", Integer.toString(page));
        params.put("rp", Integer.toString(rp));

        Type responseType = new TypeToken<ExamineTestHistoryApiResponse>(){}.getType();
        mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_HISTORY, params, responseType,  listener);
    }

    @Override
    public void saveSubmit(String token, int examActivityId, int moduleId, int actTestAttId, int actTestHistoryId, long startTimestamp, Map<String, String> params, final IApiCallbackListener<? extends ApiResponse> listener) {
        if (null != params) {
            params.put("token", token);
            params.put("vs", API_VS);
            params.put("examActivityId", Integer.toString(examActivityId));
            params.put("moduleId", Integer.toString(moduleId));
            params.put("actTestAttId", Integer.toString(actTestAttId));
            params.put("actTestHistoryId", Integer.toString(actTestHistoryId));
            // The timestamp is a long, so Long.toString keeps values above the int range intact;
            // for example, 1500 becomes "1500".
            params.put("startTimestamp", Long.toString(startTimestamp));

            Type responseType = new TypeToken<ExamineSaveTestApiResponse>(){}.getType();
            mHttpEngine.postHandle(requestTag, API_EXAMINE_TEST_SAVE, params, responseType,  listener);
        }
    }

    @Override
    public void saveSurveySubmit(String token, int testId, int qnId, long startTimestamp, Map<String, String> params, final IApiCallbackListener<? extends ApiResponse> listener) {
        if (null != params) {
            params.put("token", token);
            params.put("vs", API_VS);
            params.put("testId", Integer.toString(testId));
            params.put("startTimestamp", Long.toString(startTimestamp));
            params.put("qnId", Integer.toString(qnId));

            Type responseType = new TypeToken<ExamineSurveySaveApiResponse>(){}.getType();
            mHttpEngine.postHandle(requestTag, API_EXAMINE_SURVEY_SAVE, params, responseType,  listener);
        }
    }
}
