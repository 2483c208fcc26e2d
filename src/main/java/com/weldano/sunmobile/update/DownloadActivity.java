/*
 * Runs an in-app update prompt. It reads the title, description, download URL and a force flag
 * from the launching Intent, offers a download, shows a progress bar while the APK downloads, and
 * then opens the system installer on the saved file. mDownLoadStatus steers the main button: it
 * moves from download to downloading, or to install when onResume finds a finished task whose file
 * still exists. The download listener records the finished URL and path in shared preferences, so
 * the next download can first delete the previous APK and its task.
 */
package com.weldano.sunmobile.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.net.Download;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.okhttp.server.download.DownloadInfo;
import com.weldano.sunmobile.okhttp.server.listener.DownloadListener;
import com.weldano.sunmobile.utils.PermissionHelper;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.AppManager;
import com.weldano.sunmobile.utils.util.FileUtils;
import com.weldano.sunmobile.utils.util.SharedpreferencesUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.NumberProgressBar;

import java.io.File;

public class DownloadActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "UpdaterActivity";

    private static final String STATE_DOWNLOAD_STATUS = "state_download_status";
    private static final String STATE_DOWNLOAD_ID = "state_download_id";

    /**
     * Values of mDownLoadStatus. STATUS_DOWNLOAD is 0, so a fresh activity, whose int field starts
     * at 0, offers a download first; a missing saved status also reads back as 0.
     */
    private static final int STATUS_DOWNLOAD = 0;
    private static final int STATUS_DOWNLOADING = 1;
    private static final int STATUS_INSTALL = 2;
    private static final int STATUS_RETRY = 3;

    /**
     * Intent extra keys; the launcher must put the title, description, URL and force flag under
     * the names that initWidget reads.
     */
    public static final String EXTRA_STRING_TITLE = "extra_title";
    public static final String EXTRA_STRING_CONTENT = "extra_message";
    public static final String EXTRA_BOOLEAN_FORCE = "extra_force";

    public static final String EXTRA_STRING_APP_NAME = "extra_download_app_name";
    public static final String EXTRA_STRING_DESCRIPTION = "extra_download_description";
    public static final String EXTRA_STRING_URL = "extra_url";


    private String mUpdateTitle;
    private String mUpdateDescription;
    private String mDownloadUrl;
    private boolean force;

    /**
     * mDownloadInfo holds the task for mDownloadUrl. onResume sets it by looking the URL up, and
     * addTask sets it when a download starts; it is checked for null before use.
     */
    private Download mDownload;
    private DownloadInfo mDownloadInfo;

    /**
     * Current step of the main button, one of the STATUS_ constants; it survives recreation
     * through the saved instance state.
     */
    private int mDownLoadStatus;

    TextView mTvTitleDialog;// 弹窗标题
    TextView mTvContentDialog;// 弹窗内容
    TextView mTvCancelDialog;// 立即更新按钮
    TextView mTvSureDialog;// 稍后更新或退出按钮
    LinearLayout mLlPopupView;//弹出view
    NumberProgressBar mPbDownloadBar;
    LinearLayout mLinearLayout;//下载进度条view



    @Override
    protected int getLayoutId() {
        return R.layout.include_act_down;
    }

    @Override
    public void initData() {
        // Storage permission is requested at runtime only on API 23 and up, where install-time
        // grants no longer cover it. The grant is checked again when the user taps download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.verifyStoragePermissions(this);
        }
        mDownload = Download.getInstance();
    }

    @Override
    public void initWidget() {
        Intent intent = getIntent();
        mUpdateTitle = intent.getStringExtra(EXTRA_STRING_TITLE);
        mUpdateDescription = intent.getStringExtra(EXTRA_STRING_DESCRIPTION);
        mDownloadUrl = intent.getStringExtra(EXTRA_STRING_URL);
        // A missing force extra defaults to false, which lets the update be postponed.
        force = intent.getBooleanExtra(EXTRA_BOOLEAN_FORCE, false);


        mTvTitleDialog.setText(mUpdateTitle);
        mTvContentDialog.setText(mUpdateDescription);
        mTvCancelDialog.setText(R.string.app_updater_download_now);
        // A forced update offers exit instead of later, matching the click handler, which closes
        // every activity in that case.
        if (force) {
            mTvSureDialog.setText(R.string.app_updater_download_exit);
        } else {
            mTvSureDialog.setText(R.string.app_updater_download_later);
        }
        mTvCancelDialog.setTextColor(getResources().getColor(R.color.color_0079FF));
        mTvSureDialog.setTextColor(getResources().getColor(R.color.color_333333));

        /*=================立即更新事件====================*/
        mTvCancelDialog.setOnClickListener(this);
        /*===================取消更新 或 退出应用事件点击======================*/
        mTvSureDialog.setOnClickListener(this);
    }




    /**
     * Opens the APK with the package installer through an ACTION_VIEW intent and then finishes
     * this activity. From API 24 a file Uri cannot be handed to another app, so the file is shared
     * through FileProvider with read and write grants. The authority packageName + ".fileProvider"
     * must match the provider declared in the manifest. NEW_TASK is set because callers may pass
     * the application context.
     */
    public void installApk(Context context, String filePath) {

        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // keep run in front when user want to put it in background.
        if (!force && mDownLoadStatus != STATUS_DOWNLOADING) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always swallowed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning without calling super bypasses Activity's default handling of this key.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the status is restored; mDownloadInfo is looked up again in onResume, which runs
        // after this.
        mDownLoadStatus = savedInstanceState.getInt(STATE_DOWNLOAD_STATUS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task is looked up by URL on every resume, so a download that finished while the
        // activity was paused switches the button to install. That happens only when the task is
        // FINISH and the file check returns non-null.
        mDownloadInfo = mDownload.getDownloadInfo(mDownloadUrl);

        if (mDownloadInfo != null && mDownloadInfo.getState() == DownloadInfo.FINISH && FileUtils.getFileExists(mDownloadInfo.getTargetPath()) != null) {
            mDownLoadStatus = STATUS_INSTALL;
            mTvCancelDialog.setText(R.string.app_updater_install);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_DOWNLOAD_STATUS, mDownLoadStatus);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_dialog://开始更新
                switch (mDownLoadStatus) {
                    case STATUS_INSTALL:
                        // The break sits inside the if, so with null info control falls through
                        // into the download cases below.
                        if (mDownloadInfo != null) {
                            installApk(getApplicationContext(), mDownloadInfo.getTargetPath());
                            break;
                        }
                        // 没有下载信息时重新下载
                    case STATUS_DOWNLOAD:
                    case STATUS_RETRY:
                        // Write permission is checked at tap time because the request in initData
                        // may have been refused. Without it only a toast is shown and the status
                        // stays unchanged.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showToast(getApplicationContext(), R.string.hint_permission_write);
                        } else {
                            // Deletes the APK recorded by the last finished download and clears
                            // its prefs before the new task is added.
                            removeOldApk();
                            // The file goes to the root of external storage, named app_label +
                            // title + ".apk". For example, label "X" and title "2.1" give
                            // X2.1.apk, and a missing title extra becomes the text null in the
                            // name.
                            mDownloadInfo =
                                    mDownload.addTask(
                                            Environment.getExternalStorageDirectory() + File.separator,
                                            getString(R.string.app_label)+mUpdateTitle+".apk",
                                            mDownloadUrl, mDownloadListener);
                            // INVISIBLE keeps the prompt's layout space while the progress
                            // container appears.
                            mLlPopupView.setVisibility(View.INVISIBLE);
                            mLinearLayout.setVisibility(View.VISIBLE);
                            // With DOWNLOADING set, further taps on the main button do nothing and
                            // onBackPressed ignores back.
                            mDownLoadStatus = STATUS_DOWNLOADING;
                        }

                        break;
                    case STATUS_DOWNLOADING:
                        // do nothing
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_sure_dialog://取消更新
                if (force) {//强制更新退出app
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to addTask. onFinish stores the URL and path that removeOldApk reads before the next
     * download, then starts the installer.
     */
    public DownloadListener mDownloadListener = new DownloadListener() {
        @Override
        public void onFinish(DownloadInfo info) {
            mPbDownloadBar.setProgress(100);
            ToastUtil.showToast(getApplicationContext(), R.string.app_updater_finish);
            MyLog.i(TAG, "监听下载完成，APK存储路径为 ：" + info.getTargetPath());
            // These two prefs are the only record removeOldApk uses to find this APK later.
            SharedpreferencesUtil.write(getApplicationContext(), "SP_APK_DOWNLOAD_URL", "SP_APK_DOWNLOAD_URL_NAME", info.getUrl());
            SharedpreferencesUtil.write(getApplicationContext(), "SP_APK_DOWNLOAD_PATH", "SP_APK_DOWNLOAD_PATH_NAME", info.getTargetPath());
            installApk(DownloadActivity.this, info.getTargetPath());
        }

        @Override
        public void onProgress(DownloadInfo info) {
            // Treats getProgress as a 0 to 1 fraction scaled to percent; for example, 0.456
            // becomes 45 because the int cast truncates.
            int progress = (int) (info.getProgress() * 100);
            mPbDownloadBar.setProgress(progress);
        }



        @Override
        public void onError(DownloadInfo info, String errMsg, Exception e) {
            // The error text from the task is put into the failure message, then the activity
            // closes.
            ToastUtil.showToast(getApplicationContext(), getString(R.string.app_updater_download_failed, errMsg));
            finish();
        }


    };

    /**
     * When a stored path exists, removes that file and the task under the stored URL. Both prefs
     * are cleared either way, so a second call finds nothing to delete.
     */
    private void removeOldApk() {

        String oldApkDownloadUrl = SharedpreferencesUtil.readString(getApplicationContext(), "SP_APK_DOWNLOAD_URL", "SP_APK_DOWNLOAD_URL_NAME", "");
        String oldApkPath = SharedpreferencesUtil.readString(getApplicationContext(), "SP_APK_DOWNLOAD_PATH", "SP_APK_DOWNLOAD_PATH_NAME", "");
        if (!StrUtil.isEmpty(oldApkPath)) {
            MyLog.i(TAG, "老APK的存储路径 =" + oldApkPath);
            FileUtils.delFile(oldApkPath, getApplicationContext());
            mDownload.removeTask(oldApkDownloadUrl);
        }

        SharedpreferencesUtil.remove(getApplicationContext(), "SP_APK_DOWNLOAD_URL", "SP_APK_DOWNLOAD_URL_NAME");
        SharedpreferencesUtil.remove(getApplicationContext(), "SP_APK_DOWNLOAD_PATH", "SP_APK_DOWNLOAD_PATH_NAME");
    }
}
