package com.weldano.sunmobile.api.study;

import com.weldano.sunmobile.api.IApiCallbackListener;

public interface IStudyApi {
    /**
     * These four values are the only ones the list helpers send in the type field.
     */
    public static final String COURSE_TYPE_ALL = "ALL";
    /**
     * The value is spelled RECOMMED, and this exact text is what gets sent as the course type.
     */
    public static final String COURSE_TYPE_RECOMMED = "RECOMMED";
    public static final String COURSE_TYPE_HOT = "HOT";
    public static final String COURSE_TYPE_NEW = "NEW";

    public static final String API_VERSION = "1.0.1";

    String API_COURSELISTFORTYPE = "interfaceapi/activity/activity!list.action?";

    String API_COURSELISTFORCATALOG = "interfaceapi/courseintmgt/activity!getCourseListForCatalog.action?";

    String API_COURSEDETAILBYID = "interfaceapi/courseintmgt/activity!getCourseDetailById.action?";

    /**
     * This is the same path as API_STUDY_DR.
     */
    String API_STUDY_COURSELIST = "interfaceapi/activity/activity!studydr.action?";

    String API_COURSECONTENT = "interfaceapi/activity/activity!catalog.action?";

    String API_STUDY_DR = "interfaceapi/activity/activity!studydr.action?";

    String API_STUDY_OFF = "interfaceapi/courseintmgt/course!saveOfflineAccessPeriod.action?";

    /**
     * getShareUrl appends its own query pairs directly after this path.
     */
    String API_SHARE_URL = "interfaceapi/weixin/share!detail.action?";

    String API_SAVERESOURCEATTENDANCE = "interfaceapi/courseintmgt/activity!saveResourceAttendance.action?";

    String API_SAVESTUDYPERIOD = "interfaceapi/courseintmgt/activity!saveStudyPeriod.action?";
    /**
     * Builds a link string only and makes no request.
     */
    String getShareUrl(String token, int courseId);

    /**
     * learnRecords is sent as a single string that the client does not parse.
     */
    void saveOfflineAccessPeriod(String token, String learnRecords, IApiCallbackListener listener);

    /**
     * 保存各个资源在服务器端的访问记录
     *
     * @param token         用户登录凭证
     * @param courseId    课程Id
     * @param resId       文件Id
     * @param moduleId    模块Id
     * @param actAttId    活动明细Id
     *
     */
    void saveResourceAttendance(String token, int courseId, int resId, int moduleId, int actAttId, IApiCallbackListener listener);

    /**
     * 保存各个资源在服务器端的学习记录
     *
     * @param token          用户登录凭证
     * @param resId       文件Id
     * @param moduleId    模块Id
     * @param actAttId    活动明细Id
     * @param startTimestamp   开始时间戳
     *
     */
    void saveStudyPeriod(String token, int resId, int moduleId, int actAttId, String startTimestamp, IApiCallbackListener listener);

    /**
     * 根据课程Id获取课程内容
     *
     * @param token        用户登录凭证
     * @param courseId 课程Id
     *
     * @return void
     */
    void getCourseDetailById(String token, int courseId, IApiCallbackListener listener);

    /**
     * 根据知识点和查询内容获取课程列表
     *
     * @param token         用户登录凭证
     * @param knowledgeId 知识点列表
     * @param searchContent 搜索内容
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getCourseListForSearch(String token, int knowledgeId, String searchContent, int page, int rp, IApiCallbackListener listener);

    /**
     * 根据知识点获取课程列表
     *
     * @param token         用户登录凭证
     * @param knowledgeId 知识点列表
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getCourseListForAll(String token, int knowledgeId, int page, int rp, IApiCallbackListener listener);

    /**
     * 根据知识点获取类别为RECOMMED的课程列表
     *
     * @param token         用户登录凭证
     * @param knowledgeId 知识点列表
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getCourseListForRecommed(String token, int knowledgeId, int page, int rp, IApiCallbackListener listener);

    /**
     * 根据知识点获取类别为HOT的课程列表
     *
     * @param token         用户登录凭证
     * @param knowledgeId 知识点列表
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getCourseListForHot(String token, int knowledgeId, int page, int rp, IApiCallbackListener listener);

    /**
     * 根据知识点获取类别为NEW的课程列表
     *
     * @param token         用户登录凭证
     * @param knowledgeId 知识点列表
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getCourseListForNew(String token, int knowledgeId, int page, int rp, IApiCallbackListener listener);

    /**
     * 根据知识点和课程类别获取课程列表
     *
     * @param token         用户登录凭证
     * @param knowledgeId 知识点列表
     * @param searchContent 搜索内容
     * @param type 课程类别（ALL、NEW、RECOMMED、HOT）
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getCourseListForType(String token, int knowledgeId, String type, String searchContent, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取课程目录下的课程列表
     *
     * @param token         用户登录凭证
     * @param projectId 项目Id
     * @param catalogId 课程目录
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getCourseListForCatalog(String token, int projectId, int catalogId, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取课程目录的列表
     *
     * @param token         用户登录凭证
     *
     * @return void
     */
    void getCourseContentForCatalog(String token, IApiCallbackListener listener);

    /**
     * Takes the request path from the caller instead of using a fixed endpoint.
     */
    void getVideoResList(String url, IApiCallbackListener listener);

    /**
     * 获取学习达人列表
     *
     * @param token         用户登录凭证
     * @param rp 显示条数
     * @param page 页数
     *
     * @return void
     */
    void getStudyTalentList(String token, int page, int rp, IApiCallbackListener listener);
}
