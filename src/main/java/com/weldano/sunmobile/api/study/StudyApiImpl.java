/*
 * Sends course, study-record and ranking requests for the learning section, and builds course
 * share links. Each request method fills a new map with vs 2.0.0, usually the token, and its own
 * ids. It then posts the map through the shared HttpEngine with the Gson type the reply maps to,
 * leaving the result to the listener. The four typed course-list methods and the search method
 * carry no request code of their own. They all funnel into getCourseListForType, differing only in
 * the type constant and search text they pass. getShareUrl is the one method that returns a value
 * directly and makes no request.
 */
package com.weldano.sunmobile.api.study;

import com.google.gson.reflect.TypeToken;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.StudyCatalogListApiResponse;
import com.weldano.sunmobile.model.api.StudyCourseDetailApiesponse;
import com.weldano.sunmobile.model.api.StudyCourseListApiResponse;
import com.weldano.sunmobile.model.api.StudyResAttendanceApiResponse;
import com.weldano.sunmobile.model.api.StudyTalentApiResponse;
import com.weldano.sunmobile.model.app.study.CourseListBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StudyApiImpl implements IStudyApi{
    private HttpEngine mHttpEngine;
    /**
     * Null unless the tagged constructor is used; every postHandle call here passes it unchanged
     * as its first argument.
     */
    private String requestTag;

    public StudyApiImpl() {
        mHttpEngine = HttpEngine.getInstance();
    }

    public StudyApiImpl(String tag) {
        this();
        requestTag = tag;
    }

    @Override
    public String getShareUrl(String token, int courseId) {
        // For example, courseId 42 gives API_URL, then the share path, then "&type=COURSE&id=42".
        // token does not appear in the link.
        return ApiConstants.API_URL + API_SHARE_URL + "&type=COURSE"+ "&id=" + courseId;
    }

    @Override
    public void saveOfflineAccessPeriod(String token, String learnRecords, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // The caller builds learnRecords as a single string and it is sent verbatim; the reply is
        // only mapped onto the base ApiResponse type.
        params.put("learnRecords", learnRecords);

        Type responseType = new TypeToken<ApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_STUDY_OFF, params, responseType, listener);
    }

    @Override
    public void saveResourceAttendance(String token, int courseId, int resId, int moduleId, int actAttId,
                                       IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // Numeric ids go out via String.valueOf, so courseId 12 is sent as "12".
        params.put("courseId", String.valueOf(courseId));
        params.put("resId", String.valueOf(resId));
        params.put("moduleId", String.valueOf(moduleId));
        params.put("actAttId", String.valueOf(actAttId));

        // saveStudyPeriod maps its reply to this same type.
        Type responseType = new TypeToken<StudyResAttendanceApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_SAVERESOURCEATTENDANCE, params, responseType, listener);
    }

    @Override
    public void saveStudyPeriod(String token, int resId, int moduleId, int actAttId, String startTimestamp,
                                IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("resId", String.valueOf(resId));
        params.put("moduleId", String.valueOf(moduleId));
        params.put("actAttId", String.valueOf(actAttId));
        // startTimestamp is already a String, so String.valueOf picks the Object overload. A null
        // value therefore becomes the text "null" rather than an absent field.
        params.put("startTimestamp", String.valueOf(startTimestamp));

        Type responseType = new TypeToken<StudyResAttendanceApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_SAVESTUDYPERIOD, params, responseType, listener);
    }

    @Override
    public void getCourseDetailById(String token, int courseId, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("courseId", String.valueOf(courseId));

        Type responseType = new TypeToken<StudyCourseDetailApiesponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_COURSEDETAILBYID, params, responseType, listener);
    }

    @Override
    public void getCourseListForSearch(String token, int knowledgeId, String searchContent, int page, int rp,
                                       IApiCallbackListener listener) {
        // Search uses the ALL type, so it differs from getCourseListForAll only by passing the
        // search text instead of "".
        getCourseListForType(token, knowledgeId, COURSE_TYPE_ALL, searchContent, page, rp, listener);
    }

    @Override
    public void getCourseListForAll(String token, int knowledgeId, int page, int rp,
                                    IApiCallbackListener listener) {

        // This and the RECOMMED, HOT and NEW wrappers below pass "" as search text, so only
        // knowledgeId, type and paging narrow the list.
        getCourseListForType(token, knowledgeId, COURSE_TYPE_ALL, "", page, rp, listener);
    }

    @Override
    public void getCourseListForRecommed(String token, int knowledgeId, int page, int rp,
                                         IApiCallbackListener listener) {

        getCourseListForType(token, knowledgeId, COURSE_TYPE_RECOMMED, "", page, rp, listener);
    }

    @Override
    public void getCourseListForHot(String token, int knowledgeId, int page, int rp,
                                    IApiCallbackListener listener) {

        getCourseListForType(token, knowledgeId, COURSE_TYPE_HOT, "", page, rp, listener);
    }

    @Override
    public void getCourseListForNew(String token, int knowledgeId, int page, int rp,
                                    IApiCallbackListener listener) {

        getCourseListForType(token, knowledgeId, COURSE_TYPE_NEW, "", page, rp, listener);
    }


    @Override
    public void getCourseListForType(String token, int knowledgeId, String type, String searchContent,
                                     int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        // The single knowledgeId is sent under the key knowledgeIds as decimal text, so 7 becomes
        // "7".
        params.put("knowledgeIds", String.valueOf(knowledgeId));
        // type is sent as given; the wrapper methods above pass ALL, RECOMMED, HOT or NEW from
        // IStudyApi.
        params.put("type", type);
        params.put("searchContent",searchContent);
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<StudyCourseListApiResponse>() {
        }.getType();
        // Every course list, whatever its type, is posted to API_COURSELISTFORTYPE and read as
        // StudyCourseListApiResponse.
        mHttpEngine.postHandle(requestTag, API_COURSELISTFORTYPE, params, responseType, listener);
    }

    @Override
    public void getCourseListForCatalog(String token, int projectId, int catalogId, int page, int rp,
                                        IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("projectId", String.valueOf(projectId));
        params.put("catalogId", String.valueOf(catalogId));
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<StudyCatalogListApiResponse>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_COURSELISTFORCATALOG, params, responseType, listener);
    }

    @Override
    public void getCourseContentForCatalog(String token, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);

        // Unlike the other requests, the reply here is mapped onto CourseListBean directly rather
        // than onto an ApiResponse subtype.
        Type responseType = new TypeToken<CourseListBean>() {
        }.getType();
        mHttpEngine.postHandle(requestTag, API_COURSECONTENT, params, responseType, listener);
    }

    @Override
    public void getVideoResList(String url, IApiCallbackListener listener) {
        // No token is added; the map carries only vs.
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        Type responseType = new TypeToken<String>() {
        }.getType();
        // The caller's url is used in place of a fixed path, the reply is kept as a String, and
        // this six-argument postHandle overload receives an extra true flag.
        mHttpEngine.postHandle(requestTag, url, params, responseType, listener, true);
    }

    @Override
    public void getStudyTalentList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("vs", "2.0.0");
        params.put("token", token);
        params.put("page", String.valueOf(page));
        params.put("rp", String.valueOf(rp));

        Type responseType = new TypeToken<StudyTalentApiResponse>() {
        }.getType();
        // API_STUDY_DR holds the same path as API_STUDY_COURSELIST in IStudyApi; this method uses
        // API_STUDY_DR with plain page and rp fields.
        mHttpEngine.postHandle(requestTag, API_STUDY_DR, params, responseType, listener);
    }
}
