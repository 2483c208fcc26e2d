/*
 * Declares the classmate-circle network calls; three are paged by page and rp, and each takes the
 * session token and answers through the listener.
 */
package com.weldano.sunmobile.api.schoolmate;

import com.weldano.sunmobile.api.IApiCallbackListener;

/**
 * 同学圈接口：动态列表、我的评论、分享列表与动态详情。
 */
public interface ISchoolmateApi {
    void getSchoolmateList(String token, int page, int rp, IApiCallbackListener listener);
    void getSelfCommentList(String token, int page, int rp, IApiCallbackListener listener);
    void getShareList(String token, int friendId, int page, int rp, IApiCallbackListener listener);
    void getDynamicDetail(String token, int shareId, IApiCallbackListener listener);
}
