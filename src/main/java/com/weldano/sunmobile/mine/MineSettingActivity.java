/*
 * Shows the settings screen: the signed-in account name, two persisted switches, the cache size,
 * and entries for password change, password protection, update check, MineWithAppActivity and
 * sign-out. initData fills the widgets from stored state and starts a background cache-size read.
 * That result comes back as a sticky MineSettingEvent handled on the main thread. initWidget then
 * attaches the click and switch listeners, and onWidgetClick dispatches by view id. mAppAction is
 * created in initData and serves both the security-status lookup and the update check.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.app.AppTraceTimer;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.main.PwdCheckActivity;
import com.weldano.sunmobile.model.api.ApkVersionApiResponse;
import com.weldano.sunmobile.model.api.SecurityStatusApiResponse;
import com.weldano.sunmobile.model.app.ApkVersion;
import com.weldano.sunmobile.update.AppUpdater;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.DataCleanManager;
import com.weldano.sunmobile.utils.eventbus.MineSettingEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.AppManager;
import com.weldano.sunmobile.utils.util.Network;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.SwitchButton;
import com.tencent.qcloud.xiaozhibo.login.TCLoginMgr;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineSettingActivity extends BaseActivityWithTop {

    /**
     * Left package-private so MineSettingActivity$$ViewBinder can assign these views; they are
     * null again after its unbind.
     */
    TextView mTvUserAccount;
    LinearLayout mLlModifiedPassword;
    LinearLayout mLlPwdProtection;
    SwitchButton mBtnSetWifi;
    LinearLayout mLlClearCache;
    TextView mTvCacheSize;
    SwitchButton mBtnSetVoice;
    LinearLayout mLlSetWith;
    TextView mTvCancelLogin;
    LinearLayout llCheckUpdate;
    /**
     * Assigned only in initData, so the password-protection and update-check clicks rely on
     * initData having run first.
     */
    private AppActionImpl mAppAction;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_setting;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarBackText(this.getResources().getString(R.string.main_back));
        setTopBarTitle(this.getResources().getString(R.string.mine_setting));
        registerEventBus();
        // Returns at once; mTvCacheSize is filled later, when the event posted by the worker
        // thread arrives.
        readCacheSize();
        mAppAction = new AppActionImpl(this);
        // AppConstants.loginUserEntity must already be set by sign-in; if it is null this line
        // throws before the switches are initialized.
        mTvUserAccount.setText(AppConstants.loginUserEntity.getUserAccount());

        //Wifi下免流量提示
        mBtnSetWifi.setChecked(IMineActionImpl.getWifiState(getApplicationContext()));
        //是否播放语音同步
        mBtnSetVoice.setChecked(IMineActionImpl.getVoiceState(getApplicationContext()));
    }

    @Override
    public void initWidget() {
        mLlClearCache.setOnClickListener(this);
        mLlModifiedPassword.setOnClickListener(this);
        mLlSetWith.setOnClickListener(this);
        mTvCancelLogin.setOnClickListener(this);
        mTvCancelLogin.setOnClickListener(this);
        llCheckUpdate.setOnClickListener(this);
        //跳转安全密码控制页面
        mLlPwdProtection.setOnClickListener(this);

        //1. 是否播放语音同步
        mBtnSetVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The voice switch only persists its new state; nothing else on this screen reacts
                // to it.
                IMineActionImpl.setVoiceState(getApplicationContext(), b);
            }
        });

        //2. Wifi免流量提示
        mBtnSetWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                IMineActionImpl.setWifiState(getApplicationContext(), b);
                AppConstants.isWifiUseDownload = b;
                // Only switching on touches downloads; switching off stores the value but does not
                // resume tasks paused earlier.
                if (b) { /* set true*/
                    // For connected types 2 and 4 as returned by Network.getConnectedType, every
                    // download task is paused, with a toast only when at least one task exists.
                    // Any other type leaves downloads running.
                    switch (Network.getConnectedType(getApplicationContext())) {
                        case 2:
                        case 4:
                            DownloadTaskManager.getImpl().pauseAllTask();
                            if (DownloadTaskManager.getImpl().getAllTaskSize() > 0) {
                                ToastUtil.showToast(getApplicationContext(), R.string.alert_network_mobile_minedownload);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {

        switch (v.getId()) {
            case R.id.ll_clear_cache:
                // The size is read again after clearing so the label shows the post-clear value,
                // which arrives later through MineSettingEvent.
                DataCleanManager.clearAllCache(getApplicationContext());//清理缓存
                readCacheSize();//读取缓存大小
                break;

            case R.id.ll_check_update://获取APK版本号
                getNewestApk();
                break;

            case R.id.ll_set_with:
                startActivity(new Intent(getApplicationContext(), MineWithAppActivity.class));
                break;

            // Sign-out order: send the server logout, log out TCLoginMgr, stop the trace timer,
            // pause downloads, clear local login state, finish every activity, then start
            // LoginActivity with isShowWelcome set.
            case R.id.tv_cancel_login:

                /*********注销用户*********/
                logout();
                // An exception from TCLoginMgr is caught and printed, so it cannot stop the local
                // sign-out steps that follow.
                try {
                    TCLoginMgr.getInstance().logout();/*注销用户*/
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppTraceTimer.stopTimer();
                /*暂停全部下载任务*/
                DownloadTaskManager.getImpl().pauseAllTask();
                /*注销用户权限*/
                IMineActionImpl.cancelLogin(getApplicationContext());
                /*销毁所有的activity*/
                AppManager.getAppManager().finishAllActivity();
                /*回到登录*/
                Intent intentMain = new Intent(getApplicationContext(), LoginActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentMain.putExtra("isShowWelcome", true);
                startActivity(intentMain);
                finish();
                break;

            case R.id.ll_modified_password:
                startActivity(new Intent(getApplicationContext(), ModifiedPasswordActivity.class));
                break;

            case R.id.ll_pwd_protection:
                // Routes by the server's security status: true opens PwdCheckActivity, and false
                // opens ModifiedPasswordActivity with isCheck set to true. A failed request opens
                // nothing and shows no message.
                mAppAction.getSecurityStatus(new IApiCallbackListener<SecurityStatusApiResponse>() {
                    @Override
                    public void onSuccess(SecurityStatusApiResponse bean) {
                        if (bean.getStatus()) {
                            startActivity(new Intent(getApplicationContext(), PwdCheckActivity.class));
                        } else {
                            startActivity(new Intent(getApplicationContext(), ModifiedPasswordActivity.class).putExtra("isCheck", true));
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                });

                break;
        }
    }


    /**
     * Sticky with MAIN delivery, so the size posted from readCacheSize's worker thread is applied
     * on the UI thread. A value posted before registration is still delivered once the subscriber
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MineSettingEvent event) {
        //更新缓存文件数据
        mTvCacheSize.setText(event.getCacheSize());
    }

    /*获取APK版本号*/
    private void getNewestApk() {
        mAppAction.getNewestAPK(new IActionCallbackListener<ApkVersionApiResponse>() {
            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showToast(MineSettingActivity.this, R.string.alert_apk_no);
            }

            @Override
            public void onSuccess(ApkVersionApiResponse apkObject, Object... params) {
                ApkVersion apk = apkObject.getApkversion();
                String url = apk.getUrl();
                // A url not starting with http is taken as relative to the API base, so
                // /files/app.apk becomes ApiConstants.API_URL followed by /files/app.apk. https
                // urls also pass this check and are kept as they are.
                if (!url.startsWith("http")) {
                    url = ApiConstants.API_URL + url;
                }
                // A getForce value of 1 marks the update as forced and any other value as
                // optional. The same message fills both content and description. A failed lookup
                // only shows alert_apk_no.
                new AppUpdater.Builder(getApplicationContext())
                        .url(url)
                        .title(apk.getName())
                        .content(apk.getMessage())
                        .app(getResources().getString(R.string.app_label))
                        .description(apk.getMessage())
                        .force(apk.getForce() == 1)
                        .build()
                        .update();
            }
        });
    }

    /*注销登录*/
    private void logout() {
        IMineActionImpl action = new IMineActionImpl(getApplicationContext());
        // The request is sent without waiting, and both callbacks are empty, so sign-out carries
        // on whatever the server answers.
        action.logout(new IApiCallbackListener<Object>() {
            @Override
            public void onSuccess(Object entity) {

            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    // 读取缓存文件大小
    private void readCacheSize() {
        // The cache size is computed off the main thread and sent as a sticky event. An exception
        // is logged and leaves the label showing its previous text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EventBus.getDefault().postSticky(new MineSettingEvent(DataCleanManager.getTotalCacheSize(getApplicationContext())));
                } catch (Exception e) {
                    MyLog.e("Exception:", e);
                }
            }
        }).start();


    }
}
