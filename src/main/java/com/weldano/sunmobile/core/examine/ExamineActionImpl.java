/*
 * Forwards exam and survey requests from the UI to an IExamineApi and puts a login token first in
 * every call. Each method first checks that the listener is non-null and then calls the API method
 * of the same name. Results reach the caller only through that listener, since every method
 * returns void. The token lives in the static CoreConstants.TOKEN and is loaded from shared
 * preferences the first time it is found empty, so all instances share it. Paged list calls read
 * the public page and rp fields, so callers set these before calling.
 */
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
    /**
     * Used only to read the stored token when the static cache is empty. The Activity constructor
     * stores the application context, so the Activity itself is not held.
     */
    private Context mContext;
    private IExamineApi mExamineApi;
    /**
     * Page number and page size sent by getExamineSurveyList, getExamineTestList and
     * getTestHistoryList. The defaults ask for the first page of 10 rows, and nothing in this
     * class advances page, so callers must raise it to load more.
     */
    public int page = 1;
    public int rp = 10;

    public ExamineActionImpl(Context context) {
        mContext = context;
        mExamineApi = new ExamineApiImpl();
    }

    /**
     * Passes the caller's simple class name to ExamineApiImpl, while the Context constructor uses
     * the no-argument form.
     */
    public ExamineActionImpl(Activity activity) {
        mContext = activity.getApplicationContext();
        mExamineApi = new ExamineApiImpl(activity.getClass().getSimpleName());
    }

    public ExamineActionImpl(Fragment fragment) {
        mContext = fragment.getContext();
        mExamineApi = new ExamineApiImpl(fragment.getClass().getSimpleName());
    }
    /**
     * A read happens only when CoreConstants.TOKEN is null or empty, so one read serves every
     * action object. If the stored value is itself empty, the read repeats on every call.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }
        return CoreConstants.TOKEN;
    }

    @Override
    public void enrollTest(int moduleId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.enrollTest(getToken(), moduleId, listener);
        }
    }

    @Override
    public void getAnswerList(int moduleId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getAnswerList(getToken(), moduleId, actTestHistoryId, listener);
        }
    }

    @Override
    public void getExamineSurveyList(IApiCallbackListener<? extends ApiResponse> listener) {
        // Unlike enrollTest, a null listener here is dropped without a log entry.
        // getSurveyAnswerList, getTestHistoryList, getTestResultList and saveSurveySubmit behave
        // the same way.
        if (listener != null) {
            mExamineApi.getExamineSurveyList(getToken(), page, rp, listener);
        }
    }

    @Override
    public void getExamineTestDetail(int moduleId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getExamineTestDetail(getToken(), moduleId, listener);
        }
    }

    @Override
    public void getExamineTestList(int projectId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.getExamineTestList(getToken(), projectId, page, rp, listener);
        }
    }

    @Override
    public void getSurveyAnswerList(int testId, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getSurveyAnswerList(getToken(), testId, actTestHistoryId, listener);
        }
    }

    @Override
    public void getTestHistoryList(int moduleId, int actTestAttId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.getTestHistoryList(getToken(), moduleId, actTestAttId, page, rp, listener);
        }
    }

    @Override
    public void getTestResultList(boolean isHaveResult, int actTestHistoryId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            // isHaveResult is forwarded as a plain boolean, with no branching on it in this class.
            mExamineApi.getTestResultList(getToken(), isHaveResult, actTestHistoryId, listener);
        }
    }

    @Override
    public void saveSubmit(int examActivityId, int moduleId, int actTestAttId, int actTestHistoryId,
                           long startTimestamp, Map<String, String> params, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // The four ids, startTimestamp and the params map are forwarded unchanged, in the
            // order the API method declares them. Swapping any two int ids would still compile.
            mExamineApi.saveSubmit(getToken(), examActivityId, moduleId, actTestAttId,
                    actTestHistoryId, startTimestamp, params, listener);
        }
    }

    @Override
    public void saveSurveySubmit(int testId, int qnId, long startTimestamp, Map<String, String> params,
                                 IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener != null) {
            mExamineApi.saveSurveySubmit(getToken(), testId, qnId, startTimestamp,
                    params, listener);
        }
    }

    @Override
    public void startTest(int moduleId, IApiCallbackListener<? extends ApiResponse> listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mExamineApi.startTest(getToken(), moduleId, listener);
        }
    }
}
