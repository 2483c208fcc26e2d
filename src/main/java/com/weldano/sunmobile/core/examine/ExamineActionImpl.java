package com.weldano.sunmobile.core.examine;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.examine.ExamineApiImpl;
import com.weldano.sunmobile.api.examine.IExamineApi;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import java.util.Map;

/**
 * 考试模块实现的接口类
 */

public class ExamineActionImpl implements IExamineAction{
    private Context mContext;
    private IExamineApi mExamineApi;
    /**
     * Paging state read by the list requests on each call. Callers set page (starting at 1) and rp
     * (page size, 10) before requesting, and nothing here advances page.
     */
    public int page = 1;
    public int rp = 10;

    public ExamineActionImpl(Context context) {
        mContext = context;
        mExamineApi = new ExamineApiImpl();
    }

    /**
     * Keeps the application context rather than the activity, so this object can outlive the
     * screen. The activity's simple class name is passed to the API object.
     */
    public ExamineActionImpl(Activity activity) {
        mContext = activity.getApplicationContext();
        mExamineApi = new ExamineApiImpl(activity.getClass().getSimpleName());
    }

    /**
     * Fragment.getContext() is null until the fragment is attached, so build this after
     * attachment; otherwise mContext is null when the token is read from preferences.
     */
    public ExamineActionImpl(Fragment fragment) {
        mContext = fragment.getContext();
        mExamineApi = new ExamineApiImpl(fragment.getClass().getSimpleName());
    }
    /**
     * The token is cached in the shared static CoreConstants.TOKEN, so every action instance sees
     * the same value. Preferences are read only while it is empty, for example before the first
     * load or after it is cleared.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }

    @Override
    public void enrollTest(int testId, IApiCallbackListener<? extends ApiResponse> listener) {
        // A null listener stops the request after logging it, and no call is made.
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.enrollTest(getToken(), testId, listener);
        }
    }

    @Override
    public void getAnswerList(int paperId, int questionId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getAnswerList(getToken(), paperId, questionId, listener);
        }
    }

    @Override
    public void getExamineSurveyList(IApiCallbackListener<? extends ApiResponse> listener) {
        // Unlike the logging methods, a null listener here skips the request silently.
        if (listener != null) {
            mExamineApi.getExamineSurveyList(getToken(), page, rp, listener);
        }
    }

    @Override
    public void getExamineTestDetail(int testId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getExamineTestDetail(getToken(), testId, listener);
        }
    }

    @Override
    public void getExamineTestList(int isFinished, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getExamineTestList(getToken(), isFinished, page, rp, listener);
        }
    }

    @Override
    public void getSurveyAnswerList(int paperId, int questionId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getSurveyAnswerList(getToken(), paperId, questionId, listener);
        }
    }

    @Override
    public void getTestHistoryList(int orderBy, int isFinished, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getTestHistoryList(getToken(), orderBy, isFinished, page, rp, listener);
        }
    }

    @Override
    public void getTestResultList(boolean isHaveResult, int userTestId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getTestResultList(getToken(), isHaveResult, userTestId, listener);
        }
    }

    @Override
    public void saveSubmit(int testId, int questionId, int nextId, int answerTime,
                           long newTestId, Map<String, String> params, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.saveSubmit(getToken(), testId, questionId, nextId,
                    answerTime, newTestId, params, listener);
        }
    }

    @Override
    public void saveSurveySubmit(int surveyId, int questionId, long answerTime, Map<String, String> params,
                                 IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.saveSurveySubmit(getToken(), surveyId, questionId, answerTime,
                    params, listener);
        }
    }

    @Override
    public void startTest(int testId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.startTest(getToken(), testId, listener);
        }
    }
}
