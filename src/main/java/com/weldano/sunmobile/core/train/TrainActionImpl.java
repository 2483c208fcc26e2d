/*
 * Forwards training-course requests to an ITrainApi, adding the session token to each call. Every
 * public method first checks the listener: if it is null it logs an error and returns, so no
 * request is sent and no callback fires. Otherwise it passes getToken() and its arguments straight
 * to mTrainApi. The token is cached in the static CoreConstants.TOKEN, so all instances share it
 * and it is read from shared preferences only while that cache is empty. The public page and rp
 * fields are sent only with the class-list and sign-list requests, so callers set page before
 * those calls.
 */
package com.weldano.sunmobile.core.train;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.train.ITrainApi;
import com.weldano.sunmobile.api.train.TrainApiImpl;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;

import java.io.File;
import java.util.List;

public class TrainActionImpl implements ITrainAction {
    /**
     * Created by each constructor and never replaced; the Activity and Fragment constructors give
     * it the caller's simple class name, while the Context constructor uses the no-argument
     * TrainApiImpl.
     */
    private ITrainApi mTrainApi;

    /**
     * Used only by getToken to read shared preferences.
     */
    private Context mContext;
    /**
     * Page number sent with getTrainClassList and getTrainSignList; it starts at 1, and this class
     * never changes it, so paging is left entirely to the caller.
     */
    public int page = 1;
    /**
     * Page size sent alongside page in the same two list requests.
     */
    public int rp = 10;

    /**
     * Fills the static cache on first use. TextUtils.isEmpty treats null and "" alike, so while
     * the cache stays empty every call rereads SP_TOKEN_NAME from the SP_TOKEN file. Once it holds
     * a value, later calls from any instance return it without touching preferences.
     */
    private String getToken() {
        if (TextUtils.isEmpty(CoreConstants.TOKEN)) {
            CoreConstants.TOKEN = SharedpreferencesUtil.readString(mContext, CoreConstants.SP_TOKEN,
                    CoreConstants.SP_TOKEN_NAME);
        }
        return CoreConstants.TOKEN;
    }

    public TrainActionImpl(Context context) {
        this.mContext = context;
        this.mTrainApi = new TrainApiImpl();
    }

    /**
     * Holds the application context rather than the activity, so this object keeps no reference to
     * the activity itself.
     */
    public TrainActionImpl(Activity activity) {
        this.mContext = activity.getApplicationContext();
        this.mTrainApi = new TrainApiImpl(activity.getClass().getSimpleName());
    }

    /**
     * The context comes from fragment.getContext(), so the fragment should be attached when this
     * is constructed, because getToken later reads preferences through it.
     */
    public TrainActionImpl(Fragment fragment) {
        this.mContext = fragment.getContext();
        this.mTrainApi = new TrainApiImpl(fragment.getClass().getSimpleName());
    }

    /**
     * 展训练列表api
     *
     * @param role
     * @param searchContent
     * @param listener
     */
    @Override
    public void getTrainClassList(String role, String searchContent, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // page and rp are read at call time, so a caller that changes page before calling gets
        // that page.
        mTrainApi.getTrainClassList(getToken(), role, searchContent, page, rp, listener);
    }

    /**
     * 展训练介绍api
     *
     * @param courseId
     * @param listener
     */
    @Override
    public void getTrainClassIntro(int courseId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mTrainApi.getTrainClassIntro(getToken(), courseId, listener);
    }

    /**
     * 展训练介绍api
     *
     * @param courseId
     * @param listener
     */
    @Override
    public void getTrainClassEnroll(int courseId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mTrainApi.getTrainClassEnroll(getToken(), courseId, listener);
    }

    /**
     * 展训练介绍api
     *
     * @param courseId
     * @param listener
     */
    @Override
    public void getTrainClassDetail(int courseId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mTrainApi.getTrainClassDetail(getToken(), courseId, listener);
    }

    /**
     * 展前签到/培训签到api
     *
     * @param courseId
     * @param listener
     */
    @Override
    public void getTrainSignList(int courseId, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // Uses the same shared page and rp as getTrainClassList, so paging one list moves the
        // other's page too.
        mTrainApi.getTrainSignList(getToken(), courseId, page, rp, listener);
    }

    /**
     * 保存签到api
     *
     * @param courseId
     * @param scanResult
     * @param signType       1展前签到，2培训签到
     * @param signAddress
     * @param lat
     * @param lon
     * @param listener
     */
    @Override
    public void saveTrainClass(int courseId, String scanResult, String signType, String signAddress, double lat, double lon, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // The two saveTrainClass overloads differ only by signType. This one is for sign-in, the
        // other for surveys.
        mTrainApi.saveTrainClass(getToken(), courseId, scanResult, signType, signAddress, lat, lon, listener);
    }

    /**
     * 保存调研api
     *
     * @param courseId
     * @param scanResult
     * @param signAddress
     * @param lat
     * @param lon
     */
    @Override
    public void saveTrainClass(int courseId, String scanResult, String signAddress, double lat, double lon, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // Unlike the overload above, no signType is forwarded here.
        mTrainApi.saveTrainClass(getToken(), courseId, scanResult, signAddress, lat, lon, listener);
    }

    /**
     * 上传评价
     *
     * @param courseId
     * @param content
     */
    @Override
    public void upLoadTrainClass(int courseId, String title, String content, List<File> files, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        // title, content and files are passed on unchanged, and no check is made for a null or
        // empty file list.
        mTrainApi.upLoadTrainClass(getToken(), courseId, title, content, files, listener);
    }


    /**
     * 根据密钥获取是否在允许签到的范围内
     *
     * @param courseId
     * @param trainingId
     * @param signType
     * @param listener
     */
    @Override
    public void getTrainRQCode(int courseId, int trainingId, String signType, IApiCallbackListener listener) {
        if (listener == null) {
            MyLog.e("IApiCallbackListener (listener) is null");
            return;
        }
        mTrainApi.getTrainRQCode(getToken(), courseId, trainingId, signType, listener);
    }

}
