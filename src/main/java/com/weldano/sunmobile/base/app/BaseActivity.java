/*
 * Serves as the base class for the app's screens. onCreate inflates a shared empty/pull-to-refresh
 * layout and the subclass layout from getLayoutId, binds the views, sets the subclass layout as
 * the content and builds one progress dialog. It then calls the subclass hooks initWidget and
 * initData, and registers with EventBus last. All show*Dialog methods reuse that one dialog and
 * only change what it displays. Subscribed events handle API errors, token expiry and push notices
 * in one place, and the class also reacts to network changes, throttles clicks and requests
 * runtime permissions with a fallback to the system settings.
 */
package com.weldano.sunmobile.base.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.autolayout.AutoLayoutActivity;
import com.weldano.sunmobile.base.IBaseViewListener;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.model.app.push.PushMessageEntity;
import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.push.VoteActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.KeyBoardUtils;
import com.weldano.sunmobile.utils.eventbus.ApiMsgEvent;
import com.weldano.sunmobile.utils.util.AlertUtil;
import com.weldano.sunmobile.utils.util.AppManager;
import com.weldano.sunmobile.utils.util.AppUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.ptr.PtrDefaultHandler2;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;
import com.weldano.sunmobile.utils.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AutoLayoutActivity implements View.OnClickListener, IBaseViewListener {
    /**
     * 请求权限状态码 PERMISSION_REQUEST_CODE
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * LayoutInflater
     */
    protected LayoutInflater mInflater;
    /**
     * RootView
     */
    protected View mRootView;
    /**
     * Empty View
     */
    protected View mEmptyView;
    /**
     * EmptyViewHolder
     */
    protected EmptyViewHolder mEmptyViewHolder;
    /**
     * ILoadMoreListener
     */
    protected ILoadMoreListener mILoadMoreListener;
    /**
     * 操作Api的提示框
     */
    private SweetAlertDialog dialog;
    /**
     * 是否注册了EventBus
     */
    private boolean isRegisterEventBus = false;
    /**
     * 是否在前台
     */
    protected boolean isShowVisibility = true;
    /**
     * Set to false when a permission is denied.
     */
    private boolean isNeedCheck = true;

    /**
     * 布局
     *
     * @return return the id of layout
     */
    protected abstract int getLayoutId();

    @Override
    public void onClick(View v) {
        try {
            // AppUtil.isFastClick drops rapid repeated clicks before they reach the subclass's
            // onWidgetClick.
            if (!AppUtil.isFastClick()) {
                onWidgetClick(v);
            }
        } catch (Exception e) {
            //忽略点击处理中的异常
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mInflater = LayoutInflater.from(this);
        // The order matters. Views, ButterKnife bindings and the dialog are created here before
        // showContent, initWidget and initData use them, and EventBus is registered last so no
        // event arrives before the views and the dialog exist.
        initContentView();
        showContent();
        getProgressDialog();
        initWidget();
        initData();
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending OkHttp calls tagged with this class's simple name, so their responses
        // never reach a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        cancelDialog();
        unregisterEventBus();
        // Releases the bindings made in initRootView.
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onApiMsgEventMain acts only while this flag is true, so only the resumed screen shows
        // alerts or starts the logout, even though every live instance is subscribed.
        isShowVisibility = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isShowVisibility = true;
    }

    @Override
    public void finish() {
        // Closes the soft keyboard before the screen goes away.
        KeyBoardUtils.closeKeyboard(this);
        super.finish();
    }

    /**
     * showLoading
     */
    public void showLoading() {

        // Replaces the content with the empty/refresh view; showContent does the reverse, and
        // onCreate calls it once so the content starts out visible.
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showContent
     */
    public void showContent() {
        if (mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

    }


    /**
     * 初始化View
     */
    protected void initContentView() {
        // The empty view is built first, but only mRootView becomes the window content here.
        initEmptyView();
        initRootView();
        setContentView(mRootView);
    }

    /**
     * 初始化Root
     */
    protected void initRootView() {
        int layoutId = getLayoutId();
        // The layout is inflated without a parent, and bind then fills this activity's annotated
        // fields from that tree, so the layout must contain every required view.
        mRootView = mInflater.inflate(layoutId, null);
        ButterKnife.bind(this, mRootView);
    }

    /**
     * 初始化EmptyView
     */
    protected void initEmptyView() {
        // The EmptyViewHolder constructor binds its four fields; the refresh layout is then
        // limited to REFRESH mode.
        mEmptyView = mInflater.inflate(R.layout.include_empty_ptr, null);
        mEmptyViewHolder = new EmptyViewHolder(mEmptyView);
        initPtrFrameLayout(mEmptyViewHolder.mPtrFrameLayout);
        mEmptyViewHolder.mPtrFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    /**
     * 初始化PtrFrameLayout
     */
    protected void initPtrFrameLayout(final PtrClassicFrameLayout mPtrFrameLayout) {
        mPtrFrameLayout.setLastUpdateTimeRelateObject(this);
        // Both pull directions go to mILoadMoreListener; when none is set, the layout is told at
        // once that the refresh is complete, so the header does not stay in its loading state.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (mILoadMoreListener != null) {
                    mILoadMoreListener.onLoadMore();
                } else {
                    mPtrFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mILoadMoreListener != null) {
                    mILoadMoreListener.onRefresh();
                } else {
                    mPtrFrameLayout.refreshComplete();
                }
            }
        });
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(1000);
        mPtrFrameLayout.setPullToRefresh(false);
    }

    /**
     * 添加头部View,改变显示方式
     *
     * @param headView    headView
     * @param mBaseAdapter BaseAdapter
     */
    protected void addHeadViewWithList(View headView, BaseAdapter mBaseAdapter) {
        // The header is added before the adapter is set, which older ListView versions require;
        // nothing happens before initEmptyView has run.
        if (mEmptyView != null && mEmptyViewHolder != null) {
            mEmptyViewHolder.includeEmptyLv.setVisibility(View.VISIBLE);
            mEmptyViewHolder.includeEmptyLv.addHeaderView(headView);
            mEmptyViewHolder.includeEmptyLv.setAdapter(mBaseAdapter);
        }
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // Ends the refresh state of the empty view's layout, and does nothing if the holder or the
        // layout is missing.
        if (mEmptyViewHolder != null && mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.refreshComplete();
        }
    }


    /**
     * 自动刷新
     */
    protected void autoRefresh(final PtrClassicFrameLayout mPtrFrameLayout) {
        if (mPtrFrameLayout != null) {
            // The refresh starts 50 ms later from the view's message queue rather than during the
            // current call.
            mPtrFrameLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrFrameLayout.autoRefresh(true);
                }
            }, 50);
        }
    }

    /**
     * 点除外的区域隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity while some view has focus hides the keyboard; the
        // method then returns whether the keyboard was hidden and skips the default handling.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 得到progressDialog
     */
    public void getProgressDialog() {
        // The dialog is created with an empty message, and the show methods later set its text and
        // type, so this must run before them, as it does in onCreate.
        dialog = AlertUtil.getProgressDialog(this, getResources().getColor(R.color.color_D93030), "");
    }

    /**
     * SweetAlertDialog
     */
    public SweetAlertDialog getDialog() {
        // The dialog is recreated on demand if it is missing.
        if (dialog == null) {
            getProgressDialog();
        }
        return dialog;
    }

    /**
     * cancelDialog
     */
    public void cancelDialog() {
        AlertUtil.cancelDialog(dialog);
    }


    /**
     * 显示加载的dialog
     */
    public void showProgressDialog(@StringRes int pMessageStringId) {
        // A resource id of 0 means there is no message, and nothing is shown.
        if (pMessageStringId != 0) {
            AlertUtil.showProgressDialog(dialog, getResources().getColor(R.color.color_D93030), getResources().getString(pMessageStringId));
        }
    }

    /**
     * 显示成功的dialog
     */
    public void showSuccessDialog(int pMessageStringId) {
        if (pMessageStringId != 0) {
            AlertUtil.showSuccessDialog(dialog, getResources().getString(pMessageStringId), getResources().getString(R.string.alert_confirm));

        }
    }

    /**
     * 显示警告的dialog
     */
    public void showWarningDialog(int pMessageStringId) {
        if (pMessageStringId != 0) {
            AlertUtil.showWarningDialog(dialog, getResources().getString(pMessageStringId), getResources().getString(R.string.alert_confirm));
        }
    }

    /**
     * 显示错误的dialog
     */
    public void showErrorDialog(int pMessageStringId) {
        if (pMessageStringId != 0) {
            // Resolves the id to text and hands it to the String overload.
            showErrorDialog(getResources().getString(pMessageStringId));

        }
    }

    /**
     * 隐藏Dialog
     */
    public void dismissDialog() {
        AlertUtil.dismissDialog(dialog);
    }


    /**
     * 显示错误的dialog
     */
    public void showErrorDialog(String message) {
        AlertUtil.showErrorDialog(dialog, message, getResources().getString(R.string.alert_confirm));
    }

    /**
     * EventBus
     */
    public void registerEventBus() {
        // The flag stops a second call from registering again, which EventBus rejects with an
        // exception.
        if (!isRegisterEventBus) {
            EventBus.getDefault().register(this);
            isRegisterEventBus = true;
        }
    }

    public void unregisterEventBus() {
        if (isRegisterEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 网络变化提示用户
     *
     * @param netMobile 1-3
     */
    public void onNetworkChange(int netMobile) {
        // Code 1 pauses all downloads and tells the user; code 2 keeps downloads running when
        // AppConstants.isWifiUseDownload is true and pauses them when it is false; code 3 only
        // shows a toast; any other value does nothing. For example, code 2 with the flag false and
        // three tasks pauses them and shows alert_network_mobile_pausedownload.
        switch (netMobile) {
            case 1:
                DownloadTaskManager.getImpl().pauseAllTask();
                // The task count is read after pausing, so paused tasks still count and pick the
                // toast over the dialog.
                if (DownloadTaskManager.getImpl().getAllTaskSize() > 0) {
                    ToastUtil.showToast(BaseActivity.this, R.string.alert_network_none_pausedownload);
                } else {
                    showWarningDialog(R.string.alert_network_none);
                }
                break;
            case 2:
                if (AppConstants.isWifiUseDownload) {
                    if (DownloadTaskManager.getImpl().getAllTaskSize() > 0) {
                        ToastUtil.showToast(BaseActivity.this, R.string.alert_network_mobile_download);
                    } else {
                        ToastUtil.showToast(BaseActivity.this, R.string.alert_network_mobile);
                    }
                } else {
                    DownloadTaskManager.getImpl().pauseAllTask();
                    if (DownloadTaskManager.getImpl().getAllTaskSize() > 0) {
                        ToastUtil.showToast(BaseActivity.this, R.string.alert_network_mobile_pausedownload);
                    } else {
                        ToastUtil.showToast(BaseActivity.this, R.string.alert_network_mobile);
                    }
                }
                break;
            case 3:
                ToastUtil.showToast(BaseActivity.this, R.string.alert_network_wifi);
                break;
        }

    }

// ===========================消息监听===========================

    /**
     * onApiMsgEventMain
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiMsgEventMain(ApiMsgEvent pApiMsgEvent) {
        // Codes other than -99, -1, -100 and -2 are ignored, and nothing happens at all while this
        // screen is paused.
        if (isShowVisibility) {


            // The timer is stopped before the user data is cleared, so its last session is written
            // to the file named with the current user's id; after that, every tracked activity is
            // finished and the login screen is started.
            if (pApiMsgEvent.getCode() == -99) {  //当前Token不可用，需重新登录
                //停止服务记录在线时间
                AppTraceTimer.stopTimer();
                //清除当前用户数据
                IMineActionImpl.cancelLogin(this.getApplicationContext());
                //清除登录之前的Activity，再跳转到登录页面
                AppManager.getAppManager().finishAllActivity();
                //跳转登录
                Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
                intent.putExtra("isShowWelcome", true);
                // The login screen is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.getApplication().startActivity(intent);
                //当前Activity结束
                this.finish();
            } else if (pApiMsgEvent.getCode() == -1) {  //API失败
                showWarningDialog(R.string.alert_warning_api);
            } else if (pApiMsgEvent.getCode() == -100) {  //网络异常
                showWarningDialog(R.string.alert_warning_net);
            } else if (pApiMsgEvent.getCode() == -2) {  //API失败,带提示内容
                // When the message is empty, no toast is shown, but the dialog is still dismissed.
                if (!StrUtil.isEmpty(pApiMsgEvent.getMsg())) {
                    ToastUtil.showToast(this.getApplicationContext(), pApiMsgEvent.getMsg());
                }
                dismissDialog();
            }
        }
    }

    /**
     * onPushMsgEventMain
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushMsgEventMain(final PushMessageEntity mMessageEntity) {
        // Each PushMessageEntity posted to the bus shows a vote popup with its title. Confirming
        // opens VoteActivity with the entity id as voteId, courseVote set to false and the project
        // id as publishObj; cancelling closes the popup.
        final AppPopupWindow popupWindow = new AppPopupWindow();
        popupWindow.showVotePopup(getWindow(), mMessageEntity.getTitle());
        popupWindow.setListener(new AppPopupWindow.OnClickPopupListener() {
            @Override
            public void onSureClick(View v, String... params) {
                Intent intent = new Intent(getApplicationContext(), VoteActivity.class);
                intent.putExtra("voteId", mMessageEntity.getEntityid());
                intent.putExtra("courseVote", false);
                intent.putExtra("publishObj", mMessageEntity.getProjectid());
                startActivity(intent);
            }

            @Override
            public void onCancelClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    public void setILoadMoreListener(ILoadMoreListener pILoadMoreListener) {
        // The refresh handler reads this listener when a pull starts; without it, pulls complete
        // immediately.
        mILoadMoreListener = pILoadMoreListener;
    }


    // ===========================权限===========================
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system reports that a
            // rationale should be shown, which happens after an earlier denial.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty results array counts as all permissions granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ok_notifyTitle);
        builder.setMessage(R.string.ok_notifyMsg);
        // 拒绝, 关闭当前页面
        builder.setNegativeButton(R.string.ok_cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton(R.string.ok_setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        // The dialog can't be dismissed, so the user must choose: cancel finishes this activity,
        // and settings opens this app's details page.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme with this app's package name opens the details page for this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * checkPermissions
     *
     * @param permissions 必须申请的权限的名字
     * @return false or true
     */
    public boolean checkPermissions(String... permissions) {
        // Only the missing permissions are requested. True means all were already granted and the
        // caller can go on now; false means the outcome arrives later in
        // onRequestPermissionsResult.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (needRequestPermissonList != null && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this, needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]), PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Any denial shows the settings dialog; a full grant calls
            // onRequestPermissionsSuccess, which subclasses override.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            } else {
                onRequestPermissionsSuccess();
            }
        }
    }

    /**
     * 权限返回成功
     */
    protected void onRequestPermissionsSuccess() {
    }


    // ===========================内部类===========================

    /**
     * EmptyViewHolder
     */
    public static class EmptyViewHolder {
        /**
         * The fields are public because the generated ViewBinder assigns them directly.
         */
        public ListView includeEmptyLv;
        public PtrClassicFrameLayout mPtrFrameLayout;
        public ImageView ivImgEmpty;
        public TextView tvContentEmpty;

        public EmptyViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
