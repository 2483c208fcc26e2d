/*
 * All four calls take the api-layer callback directly; the three list calls have no page or rp.
 */
package com.weldano.sunmobile.core.schoolmate;

import com.weldano.sunmobile.api.IApiCallbackListener;

/**
 * 同学圈(逻辑接口)，实现类补上token和分页后调用ISchoolmateApi。
 */
public interface ISchoolmateAction {
    void getSelfCommentList(IApiCallbackListener listener);
    void getSchoolmateList(IApiCallbackListener listener);
    void getShareList(int friendId, IApiCallbackListener listener);
    void getDynamicDetail(int courseShareId, IApiCallbackListener listener);
}
