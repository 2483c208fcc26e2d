/*
 * Tinker delegate that sets up the whole app, calling each platform service through
 * getApplication() because it is not itself an Application. onBaseContextAttached installs
 * MultiDex and then Tinker. onCreate sets CONTEXT, starts the live-video SDK, logging, Bugly and
 * the database. It then builds one Referer header map from API_BASE_URL for the player, HttpEngine
 * and image loader, and registers activity counting and a connectivity receiver. Last, it loads
 * the stored login user into AppConstants. The activity callbacks count started activities and
 * report foreground and background changes to one static listener set through
 * setBackgroundListener.
 */
package com.weldano.sunmobile.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.api.net.HttpEngine;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.app.AppTraceTimer;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.db.DBHelper;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.receiver.NetworkChangeReceiver;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.FileEncryptUtil;
import com.weldano.sunmobile.utils.widget.CustomWebView;
import com.weldano.sunmobile.utils.widget.MerchantWebView;
import com.weldano.sunmobile.utils.widget.loadandretry.LoadingAndRetryManager;
import com.weldano.sunonmobile.play.PlayerUtil;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.qcloud.xiaozhibo.common.utils.TCConstants;
import com.tencent.qcloud.xiaozhibo.common.utils.TCHttpEngine;
import com.tencent.qcloud.xiaozhibo.common.utils.TCLog;
import com.tencent.qcloud.xiaozhibo.im.TCIMInitMgr;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends DefaultApplicationLike {

    /**
     * Static pointer to this delegate, null until onCreate assigns it.
     */
    public static BaseApplication CONTEXT;
    /**
     * Static and single: a new setBackgroundListener call replaces the previous listener, and null
     * turns notifications off because of the null checks below.
     */
    private static AppTraceTimer.OnBackgroundListener mBackgroundListener;
    /**
     * Assigned in initLifecycle and registered with the Application there.
     */
    public static Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

    /**
     * Counts activities that are started but not yet stopped; getAppCount reads it.
     */
    private int mAppCount = 0;

    public BaseApplication(Application application, int tinkerFlags, boolean
            tinkerLoadVerifyFlag, long applicationStartElapsedTime, long
            applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * 初始化 app 声明及管理周期
     */
    private void initLifecycle() {
        mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the step from 0 to 1 counts as coming to the foreground. When activity A
                // opens B, B starts before A stops, so the count goes 1 to 2 to 1 and no event
                // fires.
                mAppCount += 1;
                // 前台事件触发
                if (mAppCount == 1) {
                    if (mBackgroundListener != null) {
                        mBackgroundListener.inProscenium();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching 0 means no started activity is left, which is reported as going to the
                // background.
                mAppCount -= 1;
                // app 切换到后台事件触发
                if (mAppCount == 0) {
                    if (mBackgroundListener != null) {
                        mBackgroundListener.inBackground();
                    }
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
        getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    /**
     * 初始化登录用户信息
     */
    private void initLoginUser() {
        // On success the user is stored, and objects[0] is cast to ProjectEntity as the selected
        // project only when the user is non-null and extra values were passed. On failure
        // AppConstants is left unchanged.
        new AppActionImpl(getApplication()).getloggedInUser(new IActionCallbackListener<UserEntity>() {
            @Override
            public void onSuccess(UserEntity loginUserEntity, Object... objects) {
                AppConstants.loginUserEntity = loginUserEntity;
                if (AppConstants.loginUserEntity != null) {
                    if (objects != null && objects.length > 0)
                        AppConstants.selectProjectEntity = (ProjectEntity) objects[0];
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {

            }
        });
    }

    public int getAppCount() {
        return mAppCount;
    }

    /**
     * The TCConstants account and storage fields are assigned before TCIMInitMgr.init runs, and
     * the TCLog listener is attached to TXLiveBase.
     */
    public void initLiveSDK() {
        //im相关的id初始化
        TCConstants.IMSDK_ACCOUNT_TYPE = 0;
        TCConstants.IMSDK_APPID = 0;
        //上传日志和点播相关的id初始化
        TCConstants.COS_BUCKET = "vedio";
        TCConstants.COS_APPID = "YOUR_COS_APPID";
        //Application中Im相关初始化
        TCIMInitMgr.init(getApplication());
        //xiaozhibo初始化sdk和log监听器
        TXLiveBase.getInstance().listener = new TCLog(getApplication());
        TCHttpEngine.getInstance().initContext(getApplication());
        MyLog.e("TCLog app init sdk");
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed in the attach step, ahead of Tinker and onCreate, so classes from
        // secondary dex files can load before any startup code uses them.
        MultiDex.install(base);
        // 安装tinker
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any of the initialisation calls below.
        CONTEXT = this;
        //腾讯云相关——开始
        initLiveSDK();
        MyLog.init(false);
        //腾讯云相关——结束
        // 腾讯Bugly 初始化
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
        // 数据库引擎实例化
        DBHelper.getLiteOrm(getApplication(), false);
        // 播放器加载配置
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Referer", ApiConstants.API_BASE_URL);
        PlayerUtil.configPlayer(getApplication(), headerMap);
        // Http 请求框架加载
        HttpEngine.getInstance(false, headerMap);
        // okHttp实例加载
        OkHttpUtils.init(getApplication());
        // 图片加载框架
        ImageLoad.getInstance(headerMap);
        // 自定义 Html 页面加载框架 referer
        CustomWebView.WEBREFERER = ApiConstants.API_BASE_URL;
        MerchantWebView.WEBREFERER = ApiConstants.API_BASE_URL;
        // 文件加密初始化
        FileEncryptUtil.init(getApplication());
        // 初始化LoadingAndRetryManager
        LoadingAndRetryManager.BASE_LOADING_LAYOUT_ID = R.layout.include_loading;
        // Marks this device as a development device for Bugly, after the Bugly.init call above.
        Bugly.setIsDevelopmentDevice(getApplication(), true);
        // 初始化 app 声明周期函数监听
        initLifecycle();
        // 网络变化通知前台页面（Android 7.0 起只能在运行时注册）
        getApplication().registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Runs last, after the database engine has been created earlier in onCreate.
        initLoginUser();
    }

    /**
     * 利用代理来注册activity 生命周期回调函数
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks
                                                          callback) {
        // Needed because DefaultApplicationLike is not an Application, so registration has to go
        // to the wrapped Application.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * set 设置用户对app 后台运行监听
     */
    public void setBackgroundListener(AppTraceTimer.OnBackgroundListener backgroundListener) {
        // Writes the static field read by the onActivityStarted and onActivityStopped callbacks.
        BaseApplication.mBackgroundListener = backgroundListener;
    }
}
