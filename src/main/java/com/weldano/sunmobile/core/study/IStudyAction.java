/*
 * Declares course browsing, search, study-talent lists, and saving of study progress and time.
 * Most methods report through IActionCallbackListener. The exceptions are getStudyTalentList and
 * saveOfflineAccessPeriod, which take IApiCallbackListener, and getShareUrl, which returns its
 * value directly.
 */
package com.weldano.sunmobile.core.study;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;

public interface IStudyAction {
    void getCourseContentForCatalog(IActionCallbackListener listener);
    void getCourseDetailById(int courseId, IActionCallbackListener listener);
    void getCourseListForCatalog(int categoryId, int sortType, IActionCallbackListener listener);
    void getCourseListForHot(int knowledgeId, IActionCallbackListener listener);
    void getCourseListForNew(int knowledgeId, IActionCallbackListener listener);
    void getCourseListForRecommed(int knowledgeId, IActionCallbackListener listener);
    /**
     * StudyActionImpl receives these as categoryId and keyword, in the same order.
     */
    void getCourseListForSearch(int collectionId, String searchKey, IActionCallbackListener listener);
    /**
     * This is the only synchronous member: the URL is returned directly rather than through a
     * callback.
     */
    String getShareUrl(int courseId);
    void getStudyTalentList(IApiCallbackListener listener);
    void getVideoResList(String url, IActionCallbackListener listener);
    void saveOfflineAccessPeriod(String offlineAccessPeriods, IApiCallbackListener listener);
    /**
     * 保存资源学习进度
     * @param courseId 课程ID
     * @param resId 资源ID
     * @param moduleId 模块ID
     * @param actAttId 活动明细ID
     */
    void saveResourceAttendance(int courseId, int resId, int moduleId, int actAttId, IActionCallbackListener listener);
    /**
     * 保存学习时长
     * @param resId 资源ID
     * @param moduleId 模块ID
     * @param actAttId 活动明细ID
     * @param startTimestamp 开始时间戳
     */
    void saveStudyPeriod(int resId, int moduleId, int actAttId, String startTimestamp, IActionCallbackListener listener);
}
