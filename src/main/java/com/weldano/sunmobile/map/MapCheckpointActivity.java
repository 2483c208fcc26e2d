/*
 * Shows one map checkpoint and tracks a study session on it. initData reads the checkpoint and
 * category id from the launching intent and fetches the checkpoint detail. It then quietly
 * refreshes the learn status and fills the views. The detail's codetype decides what is shown: an
 * inline player, a PDF/PPT page banner with a thumbnail strip, or a cover image. Play taps and the
 * PDF/PPT display call startSaveResAtt, and the start-learn button later passes the returned
 * startTimestamp to endSaveResPeriod before rechecking status and possibly opening the exam.
 * Leaving through back or the top-left button returns the checkpoint id, category id and
 * startTimestamp as result 1000.
 */
package com.weldano.sunmobile.map;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.map.adp.MapResAdapter;
import com.weldano.sunmobile.map.adp.MapResBannerView;
import com.weldano.sunmobile.model.api.MapCheckPointDetailApiResponse;
import com.weldano.sunmobile.model.api.MapCheckpointStatusApiresponse;
import com.weldano.sunmobile.model.api.StudyResAttendanceApiResponse;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;
import com.weldano.sunmobile.model.app.map.MapCheckpointDetailEntity;
import com.weldano.sunmobile.photopicker.PhotoPreview;
import com.weldano.sunmobile.study.StudyResWebActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CustomWebView;
import com.weldano.sunmobile.utils.widget.convenientbanner.ConvenientBanner;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.CBViewHolderCreator;
import com.weldano.sunonmobile.play.PlayerFragment;
import com.weldano.sunonmobile.play.PlayerUtil;

import java.util.ArrayList;

/**
 * 地图详情
 */
public class MapCheckpointActivity extends BaseActivityWithTop {

    TextView mapTvTitle;//标题
    TextView mapTvAlread;//已学
    TextView mapTvPass;//通过
    TextView mapTvStartlearn;
    TextView tvLiveIntroductionTitle;
    LinearLayout mapLlContent;
    CustomWebView mapWv;//详情
    ConvenientBanner mapBlBanner;
    RecyclerView mapRv;
    ImageView ivShow;
    RelativeLayout mapRes;
    LinearLayout mapLlRes;
    ImageView mapIvBg;
    TextView mapIvPlay;
    RelativeLayout mapRlRes;

    FrameLayout flVideo;
    ImageView mapIvVideoplay;

    private MapActionImpl mapAction;
    private int categoryId;
    /**
     * Comes from the "checkpoint" intent extra. Its learn and test status are updated in place and
     * it is passed on to the exam screen.
     */
    private MapCheckPointList mapCheckPointList;
    /**
     * Server detail for the checkpoint. Its codetype, filepath and file list drive what the screen
     * shows and what each tap does.
     */
    private MapCheckpointDetailEntity checkpointDetail;
    /**
     * Set only by a successful startSaveResAtt response, and null until then. A non-empty value
     * sends the start-learn click to endSaveResPeriod, and the value is returned to the caller on
     * exit.
     */
    private String startTimestamp;
    private MapResAdapter mapResAdapter;
    /**
     * Created only for VIDEO and AUDIO checkpoints in studyResWatch. startPlay relies on it.
     */
    private PlayerFragment playerFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.map_act_checkpoint;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected ITopClickListener getTopLeftListener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Returns result code 1000 with the checkpoint id, category id and current
                // startTimestamp to the launching screen, then closes.
                setResult(1000, new Intent().putExtra("checkpointId", mapCheckPointList.getCheckpointid()).putExtra("categoryId", categoryId).putExtra("startTimestamp", startTimestamp));
                finish();
            }
        };
    }

    @Override
    public void initWidget() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same result-and-finish as the top-left button. The event is still
        // passed on to super afterward.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setResult(1000, new Intent().putExtra("checkpointId", mapCheckPointList.getCheckpointid()).putExtra("categoryId", categoryId).putExtra("startTimestamp", startTimestamp));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        mapCheckPointList = (MapCheckPointList) getIntent().getSerializableExtra("checkpoint");
        // The default is the field's current value, which is 0 on a fresh activity.
        categoryId = getIntent().getIntExtra("categoryId", categoryId);
        // Without a checkpoint there is no id to request, so the screen closes before any network
        // call.
        if (mapCheckPointList == null) {
            finish();
            return;
        }
        setTopBarTitle(R.string.map_title);
        mapAction = new MapActionImpl(this);
        // Each path out of the callback below dismisses this dialog, including the failure toast
        // and the null-detail finish.
        showProgressDialog(R.string.loading);
        this.mapAction.getCheckPointDetail(categoryId, mapCheckPointList.getCheckpointid(), new IActionCallbackListener<MapCheckPointDetailApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
                ToastUtil.showToast(MapCheckpointActivity.this, message);
            }

            @Override
            public void onSuccess(MapCheckPointDetailApiResponse data, Object... objects) {
                checkpointDetail = data.getCheckpointDetail();
                // A response without detail leaves nothing to display, so the screen closes
                // instead of filling the views.
                if (checkpointDetail == null) {
                    dismissDialog();
                    finish();
                    return;
                }
                // Must run after checkpointDetail is set because it reads its checkpoint id.
                // Passing false refreshes the status without toasting errors or opening the exam.
                getCheckpointStatus(false);
                initCheckPoint();
                dismissDialog();

            }
        });
    }

    /**
     * 获取关卡学习状态
     */
    private void getCheckpointStatus(final boolean isShowTest) {
        // Copies the server's learn and test status into mapCheckPointList, which both the
        // start-learn click and the exam screen read. With isShowTest true, a learnststus of 1
        // opens MapExamTestDetailActivity and any other value shows the learn hint. With false it
        // only refreshes.
        MyLog.e("学习通关状态");
        this.mapAction.getCheckpointStatus(categoryId, checkpointDetail.getCheckpointid(), new IApiCallbackListener<MapCheckpointStatusApiresponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                if (isShowTest) {
                    ToastUtil.showToast(MapCheckpointActivity.this, message);
                }
            }

            @Override
            public void onSuccess(MapCheckpointStatusApiresponse data) {
                mapCheckPointList.setLearnststus(data.getLearnststus());//学习状态
                mapCheckPointList.setTeststatus(data.getTeststatus());//测试状态
                if (isShowTest) {
                    if (mapCheckPointList.getLearnststus() == 1) {
                        startActivity(new Intent(MapCheckpointActivity.this, MapExamTestDetailActivity.class).putExtra("checkpoint", mapCheckPointList).putExtra("categoryId", categoryId));
                    } else {
                        ToastUtil.showToast(MapCheckpointActivity.this, R.string.map_hint_learn);
                    }
                }
            }
        });
    }

    /**
     * 初始化关卡
     */
    private void initCheckPoint() {
        // Guards direct calls. initData already finishes when the detail is null.
        if (checkpointDetail == null) {
            finish();
            return;
        }
        // The play icons and start-learn text all route to onWidgetClick, which tells them apart
        // by view id.
        this.mapIvVideoplay.setOnClickListener(this);
        this.mapIvPlay.setOnClickListener(this);
        mapTvStartlearn.setOnClickListener(this);
        mapTvTitle.setText(checkpointDetail.getName());
        //已学习了x人
        formatHtml(mapTvAlread, R.string.map_alread, String.valueOf(checkpointDetail.getLearncount()), 3);
        //通过了x人
        formatHtml(mapTvPass, R.string.map_pass, String.valueOf(checkpointDetail.getClearancecount()), 3);
        // API_URL is the base URL, so relative links and images in the detail HTML resolve against
        // the server.
        mapWv.loadHtml(ApiConstants.API_URL, checkpointDetail.getContent());
        studyResWatch();
    }


    //根据codetype 判断学习资源
    private void studyResWatch() {
        // VIDEO and AUDIO share the inline player. The video-play icon is shown and the other play
        // icon hidden, so taps go through map_iv_videoplay.
        if ("VIDEO".equals(checkpointDetail.getCodetype())||"AUDIO".equals(checkpointDetail.getCodetype())) {//视频
            mapIvVideoplay.setVisibility(View.VISIBLE);
            mapIvPlay.setVisibility(View.INVISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            playerFragment = PlayerUtil.configPlayer(this).playFragment();
            transaction.replace(R.id.fl_video, playerFragment);
            // Allows the commit even after the activity state is saved, since this runs inside a
            // network callback that can arrive late.
            transaction.commitAllowingStateLoss();
            //图片(当资源为视频时)
            ImageLoad.getInstance().displayImage(this, mapIvBg, mapCheckPointList.getCoverimg(), R.mipmap.include_course_default, R.mipmap.include_course_default);
        } else {
            // PDF and PPT swap the resource header for the page viewer and start a study session
            // at once, without waiting for a play tap.
            if ("PDF".equals(checkpointDetail.getCodetype())||"PPT".equals(checkpointDetail.getCodetype())) {//PDF PPT
                mapRlRes.setVisibility(View.INVISIBLE);
                mapRes.setVisibility(View.VISIBLE);
                // Only an ArrayList file list sets up the thumbnail strip and banner. Otherwise
                // both stay empty and ivShow gets no click listener.
                if (checkpointDetail.getFileList() instanceof ArrayList) {
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mapRv.setLayoutManager(mLayoutManager);
                    // The thumbnail strip and the banner share the same file list, so a thumbnail
                    // position equals a banner page. Tapping a thumbnail moves the banner, and a
                    // page change scrolls the strip.
                    mapResAdapter = new MapResAdapter(this, (ArrayList) checkpointDetail.getFileList(), mapRv);
                    mapRv.setAdapter(mapResAdapter);
                    //设置Item点击监听
                    mapResAdapter.setOnItemClickListener(new MapResAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            //点击跳转到点击位置的页
                            mapBlBanner.setcurrentitem(position);
                        }
                    });
                    //设置页码,并添加点击事件
                    mapBlBanner.setPages(new CBViewHolderCreator<MapResBannerView>() {
                        @Override
                        public MapResBannerView createHolder() {
                            return new MapResBannerView();
                        }
                    }, (ArrayList) checkpointDetail.getFileList()).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            //滚动条滚动到当前页
                            mapResAdapter.smoothMoveToPosition(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    ivShow.setOnClickListener(this);
                }
                //开始学习PDF PPT才发请求
                startSaveResAtt();
            }else{//TEXT IMAGE ARTICLE
                // TEXT, IMAGE, ARTICLE and any other codetype only show the cover image. The
                // content opens later through studyResWatchIntent.
                ImageLoad.getInstance().displayImage(this, mapIvBg, mapCheckPointList.getCoverimg(), R.mipmap.include_course_default, R.mipmap.include_course_default);
            }
        }
    }

    /**
     * 开始播放
     */
    private void startPlay(String path) {
        // Hides the resource header and reveals the video frame before loading the URL into the
        // player fragment.
        mapRlRes.setVisibility(View.INVISIBLE);
        flVideo.setVisibility(View.VISIBLE);
        // Server-relative paths get the base prefix. For example, "resources/a.mp4" becomes
        // API_URL + "resources/a.mp4", while an "http..." path passes through unchanged.
        if(path.startsWith("resources")){
            path=ApiConstants.API_URL+path;
        }
        playerFragment.setUp(PlayerUtil.configPlayer(this).setTitle(checkpointDetail.getName()).setMulti(0).setUrl(path));
    }

    //如果为文本 图片 URL(超链接) 直接跳webview
    /**
     * @param activity 传入HTML标签的跳转
     */
    private void studyResWatchIntent(Activity activity, String orginType, String filePath) {
        // Maps codetype to the web screen's urlType: ARTICLE gives "HTML", IMAGE gives "IMAGE",
        // and every other type keeps "URL".
        String urlType = "URL";
        Intent studyResIntent = new Intent();
        studyResIntent.setClass(activity, StudyResWebActivity.class);
        if ("ARTICLE".equals(orginType)) {
            urlType = "HTML";
        } else {
            if ("IMAGE".equals(orginType)) {
                urlType = "IMAGE";
            }
        }
        // An empty path shows the missing-resource toast and launches nothing.
        if (StrUtil.isEmpty(filePath)) {
            ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.hint_resource_exit));
        } else {
            // Only paths starting with "resources" get API_URL prepended. Paths starting with
            // "http", and any other path, are passed through as given.
            if (filePath.startsWith("http") || filePath.startsWith("resources")) {
                if (filePath.startsWith("resources")) {
                    filePath = ApiConstants.API_URL + filePath;
                }
            }
            studyResIntent.putExtra("urlType", urlType);
            studyResIntent.putExtra("url", filePath);
            activity.startActivity(studyResIntent);
        }
    }

    /**
     * 开始学习资源
     */
    private void startSaveResAtt() {
        // Failures are ignored, so startTimestamp keeps its earlier value, which may be null. Each
        // successful call overwrites it with the server's new start time.
        this.mapAction.startSaveResourceAtt(AppConstants.loginUserEntity.getUserId(), categoryId, checkpointDetail.getCheckpointid(), new IActionCallbackListener<StudyResAttendanceApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {

            }

            @Override
            public void onSuccess(StudyResAttendanceApiResponse data, Object... objects) {
                startTimestamp = data.getStartTimestamp();
            }
        });
    }

    /**
     * 结束写资源
     * 重新请求状态
     */
    private void endSaveResPeriod() {
        // Sends the stored startTimestamp to close the session. On success it rechecks status with
        // isShowTest true, so the user either reaches the exam or sees the learn hint. Failures
        // are silent.
        this.mapAction.endSavePeriod(AppConstants.loginUserEntity.getUserId(), categoryId, checkpointDetail.getCheckpointid(), startTimestamp, new IActionCallbackListener() {
            @Override
            public void onFailure(String errorEvent, String message) {

            }

            @Override
            public void onSuccess(Object data, Object... objects) {
                getCheckpointStatus(true);
            }
        });
    }

    /**
     * Formats the string resource with value and colors value's characters, assuming value starts
     * at offset index in the formatted text.
     */
    private void formatHtml(TextView textView, int res, String value, int index) {
        String numberStr = getResources().getString(res, value);
        SpannableString spannableString = new SpannableString(numberStr);
        // The span runs from index to index plus value's length. For example, index 3 and value
        // "25" color characters 3 and 4.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_D93030)), index, value.length() + index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // A learnststus of 1 goes straight to the exam. Otherwise, an existing session is
            // ended first, which rechecks status. Without a session, the status is rechecked
            // directly, and the exam opens only if the server now reports 1.
            case R.id.map_tv_startlearn:
                //如果学习过了
                if (mapCheckPointList.getLearnststus() == 1) {
                    startActivity(new Intent(this, MapExamTestDetailActivity.class).putExtra("checkpoint", mapCheckPointList).putExtra("categoryId", categoryId));
                    return;
                }
                //已经点击开始学习
                if (!StrUtil.isEmpty(startTimestamp)) {
                    endSaveResPeriod();
                } else {
                    getCheckpointStatus(true);
                }
                break;
            case R.id.map_iv_play:
            case R.id.map_iv_videoplay:
                // Every play tap starts a new session, and its startTimestamp replaces the old one
                // once the response arrives.
                startSaveResAtt();
                if ("VIDEO".equals(checkpointDetail.getCodetype())||"AUDIO".equals(checkpointDetail.getCodetype())) {//视频
                    startPlay(checkpointDetail.getFilepath());
                } else {
                    studyResWatchIntent(this, checkpointDetail.getCodetype(), checkpointDetail.getFilepath());
                }
                break;
            case R.id.iv_show:
                // Opens the full-screen preview of the file list at the banner's current page,
                // without a delete button but with rotation.
                PhotoPreview.builder()
                        .setShowDeleteButton(false)
                        .setPhotos((ArrayList) checkpointDetail.getFileList())
                        .setCurrentItem(mapBlBanner.getCurrentItem())
                        .setShowRotate(true)
                        .start(this);
                break;
        }
    }
}
