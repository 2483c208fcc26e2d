/*
 * Turns study requests into IStudyApi calls, attaching CoreConstants.TOKEN and, for list requests,
 * the public page and rp fields. Each asynchronous method wraps the caller's listener in an
 * adapter. Failures pass straight through, while most successes pass only when the response is
 * non-null and its getCode() is 0. A success carrying any other code reaches neither callback, so
 * a caller waiting on one gets no reply. Unlike the push and schoolmate action classes, the token
 * is sent exactly as the field holds it, with no reload from stored preferences.
 */
package com.weldano.sunmobile.core.study;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.study.IStudyApi;
import com.weldano.sunmobile.api.study.StudyApiImpl;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.StudyCatalogListApiResponse;
import com.weldano.sunmobile.model.api.StudyCourseDetailApiesponse;
import com.weldano.sunmobile.model.api.StudyCourseListApiResponse;
import com.weldano.sunmobile.model.api.StudyResAttendanceApiResponse;
import com.weldano.sunmobile.model.api.StudyTalentApiResponse;
import com.weldano.sunmobile.model.app.study.CourseListBean;

public class StudyActionImpl implements IStudyAction {
    /**
     * Every request goes through this API object, whose tag depends on which constructor was used.
     */
    private IStudyApi mIApi;
    private Context mContext;

    /**
     * Paging state read at call time by the hot, new, recommended, search, catalog and talent
     * calls. For example, page 2 with rp 10 sends 2 and then 10 as the paging arguments.
     */
    public int page = 1;
    public int rp = 10;

    /**
     * Holds the application context so no Activity reference is kept. The API is tagged with the
     * Activity's simple class name.
     */
    public StudyActionImpl(Activity context) {
        mContext = context.getApplicationContext();
        mIApi = new StudyApiImpl(context.getClass().getSimpleName());
    }

    public StudyActionImpl(Context context) {
        mContext = context;
        mIApi = new StudyApiImpl();
    }

    /**
     * Call this while the fragment is attached, because getContext() returns null otherwise.
     */
    public StudyActionImpl(Fragment context) {
        mContext = context.getContext();
        mIApi = new StudyApiImpl(context.getClass().getSimpleName());
    }

    @Override
    public void getCourseContentForCatalog(final IActionCallbackListener listener){
        // CoreConstants.TOKEN is read at the moment of each call, so a token set later is picked
        // up by later requests.
        mIApi.getCourseContentForCatalog(CoreConstants.TOKEN, new IApiCallbackListener<CourseListBean>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(CourseListBean courseListBean) {
                // A null bean is dropped, and the caller gets neither onSuccess nor onFailure.
                if(listener != null && courseListBean != null)
                    listener.onSuccess(courseListBean);
            }
        });
    }

    @Override
    public void getCourseListForHot(int knowledgeId, final IActionCallbackListener listener){
        mIApi.getCourseListForHot(CoreConstants.TOKEN, knowledgeId, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(StudyCourseListApiResponse apiResponse) {
                // Forwarded only for code 0. A response with, say, code 1 is dropped without
                // calling onFailure, so the caller hears nothing.
                if(listener != null && apiResponse != null && apiResponse.getCode() == 0)
                    listener.onSuccess(apiResponse);
            }
        });
    }
    @Override
    public void getCourseListForNew(int knowledgeId, final IActionCallbackListener listener){
        mIApi.getCourseListForNew(CoreConstants.TOKEN, knowledgeId, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(StudyCourseListApiResponse apiResponse) {
                if(listener != null && apiResponse != null && apiResponse.getCode() == 0)
                    listener.onSuccess(apiResponse);
            }
        });
    }
    @Override
    public void getCourseListForRecommed(int knowledgeId, final IActionCallbackListener listener){
        mIApi.getCourseListForRecommed(CoreConstants.TOKEN, knowledgeId, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(StudyCourseListApiResponse apiResponse) {
                if(listener != null && apiResponse != null && apiResponse.getCode() == 0)
                    listener.onSuccess(apiResponse);
            }
        });
    }
    @Override
    public void getCourseListForSearch(int categoryId, String keyword, final IActionCallbackListener listener){
        // keyword is passed through unchanged, including empty or null values, between categoryId
        // and the paging fields.
        mIApi.getCourseListForSearch(CoreConstants.TOKEN, categoryId, keyword, page, rp, new IApiCallbackListener<StudyCourseListApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(StudyCourseListApiResponse apiResponse) {
                if(listener != null && apiResponse != null && apiResponse.getCode() == 0)
                    listener.onSuccess(apiResponse);
            }
        });
    }

    @Override
    public void getCourseListForCatalog(int catId, int sourceId, final IActionCallbackListener listener){
        // catId and sourceId go to the API in that order, followed by page and rp.
        mIApi.getCourseListForCatalog(CoreConstants.TOKEN, catId, sourceId, page, rp, new IApiCallbackListener<StudyCatalogListApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(StudyCatalogListApiResponse apiResponse) {
                if(listener != null && apiResponse != null && apiResponse.getCode() == 0)
                    listener.onSuccess(apiResponse);
            }
        });
    }

    @Override
    public void getCourseDetailById(int courseId, final IActionCallbackListener listener){
        // Single-record request: it uses only the token and courseId, with no paging.
        mIApi.getCourseDetailById(CoreConstants.TOKEN, courseId, new IApiCallbackListener<StudyCourseDetailApiesponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(StudyCourseDetailApiesponse apiResponse) {
                if(listener != null && apiResponse != null && apiResponse.getCode() == 0)
                    listener.onSuccess(apiResponse);
            }
        });
    }

    @Override
    public String getShareUrl(int courseId) {
        // Synchronous: returns whatever the API builds from the token and courseId, with no
        // listener and no response check.
        return mIApi.getShareUrl(CoreConstants.TOKEN, courseId);
    }

    @Override
    public void getStudyTalentList(final IApiCallbackListener listener) {
        // Takes the looser IApiCallbackListener but applies the same null and code-0 filter as the
        // course lists.
        mIApi.getStudyTalentList(CoreConstants.TOKEN, page, rp, new IApiCallbackListener<StudyTalentApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(StudyTalentApiResponse studyTalentApiResponse) {
                if(listener != null && studyTalentApiResponse != null && studyTalentApiResponse.getCode() == 0)
                    listener.onSuccess(studyTalentApiResponse);
            }
        });
    }

    @Override
    public void getVideoResList(String url, final IActionCallbackListener listener) {
        // No token is attached. The raw string result is forwarded even when it is null or empty,
        // since there is no code to check.
        mIApi.getVideoResList(url, new IApiCallbackListener<String>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null)
                    listener.onFailure(code, message);
            }

            @Override
            public void onSuccess(String result) {
                if(listener != null)
                    listener.onSuccess(result);
            }
        });
    }

    @Override
    public void saveOfflineAccessPeriod(String offlineAccessPeriods, final IApiCallbackListener listener) {
        // The offline periods string is sent as given, and success is reported only for code 0.
        mIApi.saveOfflineAccessPeriod(CoreConstants.TOKEN, offlineAccessPeriods, new IApiCallbackListener<ApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null){
                    listener.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                if(listener != null && apiResponse != null && apiResponse.getCode() == 0){
                    listener.onSuccess(apiResponse);
                }
            }
        });
    }

    @Override
    public void saveResourceAttendance(int courseId, int resId, int moduleId, int actAttId, IActionCallbackListener listener) {
        // Records progress for one resource within a course module. A success with a non-zero code
        // is not reported.
        mIApi.saveResourceAttendance(CoreConstants.TOKEN, courseId, resId, moduleId, actAttId, new IApiCallbackListener<StudyResAttendanceApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null){
                    listener.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(StudyResAttendanceApiResponse studyResAttendanceApiResponse) {
                if(listener != null && studyResAttendanceApiResponse != null && studyResAttendanceApiResponse.getCode() == 0){
                    listener.onSuccess(studyResAttendanceApiResponse);
                }
            }
        });
    }

    @Override
    public void saveStudyPeriod(int resId, int moduleId, int actAttId, String startTimestamp, IActionCallbackListener listener) {
        // startTimestamp goes to the API as given, with no format check here.
        mIApi.saveStudyPeriod(CoreConstants.TOKEN, resId, moduleId, actAttId, startTimestamp, new IApiCallbackListener<StudyResAttendanceApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                if(listener != null){
                    listener.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(StudyResAttendanceApiResponse studyResAttendanceApiResponse) {
                // The same code-0 rule applies: a non-zero code leaves the caller without any
                // callback.
                if(listener != null && studyResAttendanceApiResponse != null && studyResAttendanceApiResponse.getCode() == 0){
                    listener.onSuccess(studyResAttendanceApiResponse);
                }
            }
        });
    }
}
