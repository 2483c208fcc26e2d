/*
 * Decides at startup whether to show guide pages or go on to login, then handles sign-in. initData
 * either calls startRootView directly or first fetches the guide list; it opens GuideActivity when
 * more than one image arrives and falls back to startRootView otherwise. startRootView applies the
 * saved server address and starts push. It also looks for an already logged-in user, skipping to
 * MainMenuActivity if one is found, and checks for a newer APK. Clicks save a new server address,
 * log in, or open registration and password recovery. Results are shared through static fields on
 * AppConstants, ApiConstants and CoreConstants.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.core.utils.CoreConstants;
import com.weldano.sunmobile.mine.ModifiedPasswordActivity;
import com.weldano.sunmobile.model.api.ApkVersionApiResponse;
import com.weldano.sunmobile.model.api.AppGuideApiResponse;
import com.weldano.sunmobile.model.app.ApkVersion;
import com.weldano.sunmobile.model.app.GuideImageEntity;
import com.weldano.sunmobile.model.app.ProjectEntity;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.update.AppUpdater;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in showContent, and are null until then.
     */
    LinearLayout loginLlIp;
    EditText loginEtIp;
    TextView loginTvSure;
    ImageView loginIvLogo;
    ImageView loginIvUser;
    EditText loginEtUsername;
    ImageView loginIvPassword;
    EditText loginEtPassword;
    RelativeLayout loginRlInput;
    Button loginBtLogin;
    TextView loginTvToregister;
    TextView loginTvResetPwd;

    /**
     * 欢迎图片集合
     */
    private ArrayList<GuideImageEntity> mGuideImageList;
    /**
     * Created only in startRootView; the login click handler calls it, so that path must have run
     * first.
     */
    private AppActionImpl mAppAction;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_login;
    }

    @Override
    protected void initContentView() {
        setContentView(getLayoutId());
    }

    @Override
    public void showContent() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Defaults to false when the extra is absent, so a plain launch fetches the guide list
        // first.
        boolean isShowWelcome = getIntent().getBooleanExtra("isShowWelcome", false);
        // Created before either branch because the requestData callback appends to it.
        mGuideImageList = new ArrayList<GuideImageEntity>();
        if (isShowWelcome) {// 显示欢迎页跳转
            startRootView(true);
        } else {// 展示启动广告
            requestData();
        }

    }

    private void initSaveIp() {
        // When nothing is saved, the field shows whatever ApiConstants.API_BASE_URL already holds,
        // so it always shows the address in effect.
        String ip = SharedpreferencesUtil.readString(this, CoreConstants.SP_IP, CoreConstants.SP_IP_NAME);
        if (!StrUtil.isEmpty(ip)) {
            ApiConstants.setApiBaseUrl(ip);
        }
        loginEtIp.setText(ApiConstants.API_BASE_URL);
    }

    /**
     * 请求广告
     */
    private void requestData() {
        // Start time of the request, used to keep the splash up for at least 2000 ms before
        // GuideActivity opens.
        final long lastTime = System.currentTimeMillis();
        AppActionImpl appAction = new AppActionImpl(this);
        appAction.getGuideList(new IActionCallbackListener<AppGuideApiResponse>() {

            @Override
            public void onSuccess(AppGuideApiResponse data, Object... o) {
                long timeDiff = System.currentTimeMillis();
                List<GuideImageEntity> guideList = data.getPublicityList();
                // A null list, or one with 0 or 1 entries, skips the guide pages.
                if (guideList == null || guideList.size() <= 1) {// 广告不足时直接加载主视图
                    startRootView(true);
                } else {// 跳转欢迎页
                    mGuideImageList.addAll(guideList);
                    // Example: a response after 500 ms delays the jump by 1500 ms, so it happens
                    // about 2 s after the request; a response after 2500 ms jumps at once.
                    if (timeDiff - lastTime < 2000) {
                        // new Handler() uses the looper of the thread running this callback, so
                        // the delayed jump is posted there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                intentJumpGuide();
                            }
                        }, 2000 - (timeDiff - lastTime));
                    } else {
                        intentJumpGuide();
                    }

                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Any failure falls back to the normal startup path instead of showing guides.
                startRootView(true);
            }
        });
    }

    /**
     * 跳转启动广告页面
     */
    private void intentJumpGuide() {
        Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
        intent.putExtra("guide", mGuideImageList);
        startActivity(intent);
        // Finishing removes this screen, so back from the guide does not return to the login.
        finish();
    }

    /**
     * 加载子视图
     */
    private void startRootView(boolean isShowWelcome) {
        // Runs before the network calls below, so ApiConstants holds the saved address when they
        // start.
        initSaveIp();
        PushSettings.enableDebugMode(this, false);
        PushManager.startWork(this, 0, "YOUR_BAIDU_PUSH_API_KEY");
        mAppAction = new AppActionImpl(this);
        // 获取网络状态 是否Wifi下使用下载
        AppConstants.isWifiUseDownload = IMineActionImpl.getWifiState(getApplicationContext());
        // 获取用户登录状态
        mAppAction.getloggedInUser(new IActionCallbackListener<UserEntity>() {
            @Override
            public void onSuccess(UserEntity data, Object... o) {
                // 填充返回信息
                AppConstants.loginUserEntity = data;
                // A null user leaves this screen open for manual login; otherwise an optional
                // first extra argument is taken as the selected project.
                if (AppConstants.loginUserEntity != null) {// 是否登录成功
                    if (o != null && o.length > 0) {
                        AppConstants.selectProjectEntity = (ProjectEntity) o[0];
                    }
                    // 登录成功，跳转到首页
                    startActivity(new Intent(LoginActivity.this, MainMenuActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {

            }
        });
        // 获取App最新版App
        getNewestApk();
    }

    /**
     * 获取APP最新版本
     */
    private void getNewestApk() {
        // Started right after the user lookup call, not from its callback, so the version check
        // runs whether or not a logged-in user is found.
        AppActionImpl appAction = new AppActionImpl(LoginActivity.this);
        appAction.getNewestAPK(new IActionCallbackListener<ApkVersionApiResponse>() {

            @Override
            public void onSuccess(ApkVersionApiResponse data, Object... o) {
                ApkVersion apkversion = data.getApkversion();
                String url = apkversion.getUrl();
                // A relative path such as apk/app.apk gets ApiConstants.API_URL put in front; any
                // value starting with "http" is used as is.
                if (!url.startsWith("http")) {// 不是http开头连接，则拼接地址
                    url = ApiConstants.API_URL + url;
                }
                // Only a force value of exactly 1 makes the update mandatory; any other number
                // leaves it optional.
                new AppUpdater.Builder(LoginActivity.this.getApplicationContext()).url(url)
                        .title(apkversion.getName())
                        .content(apkversion.getMessage())
                        .app(getResources().getString(R.string.app_label))
                        .description(apkversion.getMessage())
                        .force(apkversion.getForce() == 1)
                        .build().update();
            }

            @Override
            public void onFailure(String errorCode, String msg) {

            }
        });
    }

    @Override
    public void initWidget() {
        // Registers the activity as the listener for the four views handled in onWidgetClick.
        loginBtLogin.setOnClickListener(this);
        loginTvSure.setOnClickListener(this);
        loginTvToregister.setOnClickListener(this);
        loginTvResetPwd.setOnClickListener(this);
        // Hidden, so the register case below is only reached if this view is made visible again.
        loginTvToregister.setVisibility(View.GONE);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv_sure:
                // 保存服务器地址，之后的请求都发往该地址
                String ip = loginEtIp.getText().toString().trim();
                // Empty input leaves both the stored address and the current base URL unchanged.
                if (!StrUtil.isEmpty(ip)) {
                    SharedpreferencesUtil.write(this, CoreConstants.SP_IP, CoreConstants.SP_IP_NAME, ip);
                    ApiConstants.setApiBaseUrl(ip);
                }
                break;
            case R.id.login_bt_login:
                // 执行登录操作
                final String userName = loginEtUsername.getText().toString().trim();
                final String pwd = loginEtPassword.getText().toString().trim();
                // Both fields are trimmed first, so input of only spaces is rejected before the
                // progress dialog shows.
                if (StrUtil.isEmpty(userName) || StrUtil.isEmpty(pwd)) {
                    ToastUtil.showToast(this, R.string.alert_login_err);
                    return;
                }
                showProgressDialog(R.string.alert_login_ing);
                // 获取百度渠道号，对应用户登录
                String channelId = SharedpreferencesUtil.readString(this, "channelId", "channelIdkey");
                String userId = SharedpreferencesUtil.readString(this, "userId", "userIdkey");
                mAppAction.login(userName, pwd, channelId, userId, new IActionCallbackListener<UserEntity>() {

                    @Override
                    public void onSuccess(UserEntity data, Object... o) {
                        AppConstants.loginUserEntity = data;
                        dismissDialog();
                        // 登录成功 跳转到首页
                        if (AppConstants.loginUserEntity.getSecurityQuestionSetStatus() == 0) {
                            startActivity(new Intent(LoginActivity.this, PwdProtectionActivity.class).putExtra("firstFlag", true));
                        } else {
                            startActivity(new Intent(LoginActivity.this, MainMenuActivity.class));
                        }

                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        // Error code "1" expects msg as two space-separated parts. For "Change
                        // abc", the toast shows "Change" and CoreConstants.TOKEN becomes "abc".
                        if (!StrUtil.isEmpty(errorCode) && StrUtil.isNumber(errorCode) && Integer.parseInt(errorCode) == 1) {//首次登陆要修改密码
                            String[] result = msg.split(" ");
                            ToastUtil.showToast(LoginActivity.this, result[0]);
                            CoreConstants.TOKEN = result[1];
                            dismissDialog();
                            // This activity is not finished here, so it stays underneath the
                            // password change screen.
                            startActivity(new Intent(LoginActivity.this, ModifiedPasswordActivity.class).putExtra("isForce", true));
                        } else {
                            // An empty server message falls back to the generic login-failed
                            // string.
                            if (StrUtil.isEmpty(msg)) {
                                showErrorDialog(R.string.alert_login_faile);
                            } else {
                                showErrorDialog(msg);
                            }
                            dismissDialog();
                        }


                    }
                });

                break;
            case R.id.login_tv_toregister:
                // 跳转到注册页面
                Intent register = new Intent(this, RegisterActivity.class);
                register.putExtra(AppConstants.ACTIVITY_TYPE, RegisterActivity.TYPE_REGISTER);
                startActivity(register);
                break;
            case R.id.login_tv_resetPwd:
                //跳转到身份验证页面
                startActivity(new Intent(this, PwdAccountActivity.class));
                break;
        }
    }

}
