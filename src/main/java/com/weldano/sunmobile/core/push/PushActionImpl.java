/*
 * Forwards push-message and voting requests to IPushApi, adding the session token and, for the
 * message list, the page and rp fields. Each public method first checks the listener: a null
 * listener is logged and no request is made. The token is kept in the static CoreConstants.TOKEN,
 * which is shared across action classes, and is loaded from SharedPreferences on first use when it
 * is empty.
 */
package com.weldano.sunmobile.core.push;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.push.IPushApi;
import com.weldano.sunmobile.api.push.PushApiImpl;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.model.app.push.MessageBean;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

public class PushActionImpl implements IPushAction {
    private IPushApi mIPushApi;
    private Context mContext;

    /**
     * Paging state that only getMessageList reads, at call time. For example, page 3 with rp 10
     * sends rp=10 and then page=3, in that argument order.
     */
    public int page = 1;
    public int rp = 10;

    /**
     * Keeps the application context rather than the Activity, so this object holds no reference to
     * the screen. The API object is tagged with the Activity's simple class name.
     */
    public PushActionImpl(Activity context) {
        mContext = context.getApplicationContext();
        mIPushApi = new PushApiImpl(context.getClass().getSimpleName());
    }

    /**
     * Stores the given context unchanged and builds an untagged API object.
     */
    public PushActionImpl(Context context) {
        mContext = context;
        mIPushApi = new PushApiImpl();
    }

    /**
     * Call this while the fragment is attached, because getContext() returns null otherwise.
     */
    public PushActionImpl(Fragment context) {
        mContext = context.getContext();
        mIPushApi = new PushApiImpl(context.getClass().getSimpleName());
    }

    /**
     * Reads the stored token only when the shared static value is null or empty. After the first
     * load, every action that shares CoreConstants.TOKEN reuses it without touching
     * SharedPreferences.
     */
    private String getToken() {
        if(TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, "SP_TOKEN", "SP_TOKEN_NAME");
        }

        return CoreConstants.TOKEN;
    }

    @Override
    public void getMessageList(IApiCallbackListener listener) {
        // A null listener means no request: the error is logged and the method returns. Every
        // method below follows the same pattern.
        if(listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.getMessageList(getToken(), this.rp, this.page, listener);
        }
    }

    @Override
    public void getPushList(IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.getPushList(getToken(), listener);
        }
    }

    @Override
    public void getPushGroupList(String detailType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.getPushGroupList(getToken(), detailType, listener);
        }
    }

    @Override
    public void checkMessageList(MessageBean messageBean, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.checkMessageList(getToken(), messageBean, listener);
        }
    }

    @Override
    public void vote(int userId, int voteId, String itemIds, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.vote(getToken(), userId, voteId, itemIds, listener);
        }
    }

    @Override
    public void getVoteResult(int voteResultId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.getVoteResult(getToken(), voteResultId, listener);
        }
    }

    @Override
    public void getSingleVote(int userId, int voteId, int publishObj, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.getSingleVote(getToken(), userId, voteId, publishObj, listener);
        }
    }

    @Override
    public void getCourseVote(int userId, int activityId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
        } else {
            mIPushApi.getCourseVote(getToken(), userId, activityId, listener);
        }
    }
}
