/*
 * Forwards schoolmate and shared-content requests to ISchoolmateApi with the session token and,
 * for list requests, page and rowsPerPage. A null listener is logged and no request is made. The
 * token comes from the static CoreConstants.TOKEN shared with the other action classes, and is
 * loaded from SharedPreferences the first time it is found empty.
 */
package com.weldano.sunmobile.core.schoolmate;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.schoolmate.ISchoolmateApi;
import com.weldano.sunmobile.api.schoolmate.SchoolmateApiImpl;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

public class ISchoolmateActionImpl implements ISchoolmateAction {

    private ISchoolmateApi mISchoolmateApi;
    private Context mContext;

    /**
     * page is public so callers can move through results. rowsPerPage is private and never
     * reassigned here, so every list request asks for 10 rows.
     */
    public int page = 1;
    private int rowsPerPage = 10;

    public ISchoolmateActionImpl(Activity context) {
        mContext = context.getApplicationContext();
        mISchoolmateApi = new SchoolmateApiImpl(context.getClass().getSimpleName());
    }

    public ISchoolmateActionImpl(Context context) {
        mContext = context;
        mISchoolmateApi = new SchoolmateApiImpl();
    }

    public ISchoolmateActionImpl(Fragment context) {
        mContext = context.getContext();
        mISchoolmateApi = new SchoolmateApiImpl(context.getClass().getSimpleName());
    }

    /**
     * Uses the same lazy token load as PushActionImpl: one read from preferences fills the shared
     * static, and later calls reuse it.
     */
    private String getToken() {
        if(TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }

        return CoreConstants.TOKEN;
    }

    @Override
    public void getSelfCommentList(IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // Paging arguments go page first, then rowsPerPage, which is the reverse of the
            // rp-then-page order in PushActionImpl.getMessageList.
            mISchoolmateApi.getSelfCommentList(getToken(), this.page, this.rowsPerPage, listener);
        }
    }

    @Override
    public void getSchoolmateList(IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mISchoolmateApi.getSchoolmateList(getToken(), this.page, this.rowsPerPage, listener);
        }
    }

    @Override
    public void getShareList(int friendId, IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mISchoolmateApi.getShareList(getToken(), friendId, this.page, this.rowsPerPage, listener);
        }
    }

    @Override
    public void getDynamicDetail(int courseShareId, IApiCallbackListener listener) {
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            // A detail request takes a single id and no paging.
            mISchoolmateApi.getDynamicDetail(getToken(), courseShareId, listener);
        }
    }
}
