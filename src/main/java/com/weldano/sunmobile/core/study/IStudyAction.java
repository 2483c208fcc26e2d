package com.weldano.sunmobile.core.study;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.core.IActionCallbackListener;

/**
 * Study course requests. Most calls report through IActionCallbackListener, but getStudyTalentList
 * and saveOfflineAccessPeriod take IApiCallbackListener. getShareUrl returns its result directly
 * instead of through a callback. Paging values are not parameters; the implementation supplies
 * them.
 */
public interface IStudyAction {
    void getCourseContentForCatalog(IActionCallbackListener listener);
    void getCourseDetailById(int courseId, IActionCallbackListener listener);
    void getCourseListForCatalog(int categoryId, int sortType, IActionCallbackListener listener);
    void getCourseListForHot(int sortType, IActionCallbackListener listener);
    void getCourseListForNew(int sortType, IActionCallbackListener listener);
    void getCourseListForRecommed(int sortType, IActionCallbackListener listener);
    void getCourseListForSearch(int collectionId, String searchKey, IActionCallbackListener listener);
    String getShareUrl(int courseId);
    void getStudyTalentList(IApiCallbackListener listener);
    void getVideoResList(String resourceId, IActionCallbackListener listener);
    void saveOfflineAccessPeriod(String offlineAccessPeriods, IApiCallbackListener listener);
    /**
     * 保存资源学习进度
     * @param classId 班级ID
     * @param completeStatus 完成状态
     * @param status 状态
     * @param percentage 百分比
     */
    void saveResourceAttendance(int classId, int completeStatus, int status, int percentage, IActionCallbackListener listener);
    /**
     * 保存学习时长
     * @param classId 班级ID
     * @param resourceId 资源ID
     * @param status 状态
     * @param studyPeriods 时间进度
     */
    void saveStudyPeriod(int classId, int resourceId, int status, String studyPeriods, IActionCallbackListener listener);
}
