/*
 * Shows the detail of a recorded live session: a cover header, a chapter list inside a bottom
 * sheet, and an embedded player. initWidget wires the clicks, the sheet and the player fragment.
 * initData fills the screen either from the server through requestData or, in download mode, from
 * an entity passed in the intent; updateUI then builds the chapter adapter. Choosing a chapter
 * goes through start, which plays downloaded files directly and otherwise reports learning through
 * updateLearning, starting playback only when that report succeeds. playedId and learnperiod hold
 * the open learning session, which the next report or onDestroy closes.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.live.adapter.LivePlaybackChapterAdapter;
import com.weldano.sunmobile.model.api.LivePlaybackDetailApiResponse;
import com.weldano.sunmobile.model.api.LiveUpdateLearningApiResponse;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailChapterEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;
import com.weldano.sunmobile.share.ShareActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.eventbus.ShareMsgEvent;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunonmobile.play.PlayerFragment;
import com.weldano.sunonmobile.play.PlayerUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播回看详情
 */
@SuppressWarnings("all")
public class LivePlaybackDetailActivity extends BaseActivity {

    ImageView imgLiveDetailCover;

    TextView tvLiveParticipate;

    TextView tvLiveStartStudy;

    RelativeLayout rlLivePlaybackHead;

    TextView tvLiveTitle;

    TextView tvPlaying;

    TextView tvLiveComment;

    RelativeLayout rlTitle;

    View viewLiveSpace;

    TextView tvLiveChapterTitle;

    RecyclerView rvLiveChapter;
    RelativeLayout bottomSheet;

    TextView topbarTvTitle;
    TextView topbarTvLeft;
    TextView topbarTvRight1;
    TextView topbarTvRight2;
    View topbarViewLine;
    RelativeLayout topbarRl;
    /**
     * Set on the first window focus so that the bottom sheet height is computed only once per
     * activity instance.
     */
    private boolean isMeasure = false;
    private LiveActionImpl mLiveAction;
    /**
     * Stays -1 when the intent lacks the extra, and that value is then sent as-is to the server
     * and to the comment screen.
     */
    private int mLiveId = -1;
    private LivePlaybackChapterAdapter mAdapter;
    private LivePlaybackListEntity mLivePlaybackListEntity = null;
    /**
     * -1 means no chapter has been chosen yet, so a tap on any chapter, including index 0, differs
     * from it and starts playback.
     */
    private int mPlayPosition = -1;
    private LivePlaybackDetailEntity details;
    private BottomSheetBehavior behavior;
    private boolean isDownload = false;

    /**
     * Makes the header end exactly where the bottom sheet's top currently is, so the cover area
     * grows or shrinks to fill the space above the sheet. For example, a sheet top at y=700.6
     * gives a header height of 700 after the float is truncated.
     */
    private void measure() {
        ViewGroup.LayoutParams layoutParams = rlLivePlaybackHead.getLayoutParams();
        layoutParams.height = (int) bottomSheet.getY();
        rlLivePlaybackHead.setLayoutParams(layoutParams);
    }

    private void requestData() {
        mLiveAction.getLivePlaybackDetail(mLiveId, new IApiCallbackListener<LivePlaybackDetailApiResponse>() {
            @Override
            public void onSuccess(LivePlaybackDetailApiResponse apiResponse) {
                // Only code 0 updates the screen. Other codes and failures leave the placeholders
                // set in initWidget, such as the participant count of "0".
                if (apiResponse.getCode() == 0) {
                    updateUI(apiResponse.getDetails());
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });
    }

    private void shareSchoolmate() {
        // Nothing is shown until details have loaded. The listener shows the success toast for any
        // resultCode it receives.
        if (details != null) {
            IResultBackListener listener = new IResultBackListener() {
                @Override
                public void resultBack(int resultCode) {
                    ToastUtil.showToast(getApplicationContext(), R.string.share_success);
                }
            };
            ViewUtils.showShareWindow(getWindow(), mLiveId, 0, "LIVE_LOOKBACK", details.getTitle(), details.getDetailsimg(), listener);
        }
    }

    private PlayerFragment playerFragment;

    private void start() {
        // Requires details to be loaded and mPlayPosition to be a valid index; both callers set
        // the index first. This also updates the chapterEntity that the opening report's listener
        // compares against.
        chapterEntity = details.getChapterList().get(mPlayPosition);
        // Online chapters that are not fully downloaded go through the learning report, and
        // playback starts only when that report succeeds. In download mode, or for a finished
        // download, the local file plays at once and no learning session is opened or closed.
        if (!isDownload && !DownloadTaskManager.getImpl().isDownloadFinish(chapterEntity)) {
            updateLearning();
        } else {
            startPlay(chapterEntity.getLocalPath(), chapterEntity.getTitle());
        }
    }

    private void startPlay(String path, String title) {
        tvPlaying.setText(getResources().getString(R.string.live_playing, title));
        tvLiveParticipate.setVisibility(View.INVISIBLE);
        tvLiveStartStudy.setVisibility(View.INVISIBLE);
        imgLiveDetailCover.setVisibility(View.INVISIBLE);
        // Hides the cover overlay and collapses the chapter sheet. playerFragment must already
        // exist, and initWidget creates it.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        playerFragment.setUp(PlayerUtil.configPlayer(this)
                .setTitle(title)
                .setMulti(0)
                .setUrl(path));

    }

    /**
     * playedId 0 together with an empty learnperiod means no learning session is open. An opening
     * report that succeeds sets both values, and a closing report that succeeds clears them.
     */
    private int playedId;
    private LivePlaybackDetailChapterEntity chapterEntity;
    private String learnperiod = "";

    private void updateLearning() {
        // The closing report for the previous session is sent first, carrying its learnperiod, and
        // is skipped when no session is open. Example: chapter 5 is open with period "p" and the
        // user picks chapter 7, so updateLearning sends closing(5, "p") and then opening(7, "").
        if (playedId != 0 && !StrUtil.isEmpty(learnperiod)) {
            mLiveAction.updateLearningStatus(playedId, learnperiod, updateLearningListener(false));
        }
        // The opening report for the current chapter carries an empty learnperiod. It is skipped
        // when chapterEntity is null, as it is in onDestroy.
        if (chapterEntity != null) {
            mLiveAction.updateLearningStatus(chapterEntity.getChapterId(), "", updateLearningListener(true));
        }
    }

    /**
     * With isPlay true this handles the opening report: on success for the chapter that is still
     * selected it starts playback and keeps
     * the returned learnperiod so the next call can close this session. With isPlay false it
     * handles the closing report and clears the session it closed, unless the next chapter's
     * opening report has already replaced it. Failures are ignored, so a rejected opening report
     * never starts playback.
     */
    private IActionCallbackListener updateLearningListener(final boolean isPlay) {
        // Both snapshots are taken when the listener is built, before either request is answered,
        // so the callbacks can tell whether the state moved on in the meantime.
        final int closing = playedId;
        final LivePlaybackDetailChapterEntity chapter = chapterEntity;
        return new IActionCallbackListener<LiveUpdateLearningApiResponse>() {

            @Override
            public void onSuccess(LiveUpdateLearningApiResponse apiResponse, Object... params) {
                if (isPlay) {
                    // Compares by reference with the chapter that was current when the request was
                    // made.
                    if (chapter != chapterEntity) {
                        // Another chapter was chosen or the screen closed, so this session is closed at once.
                        mLiveAction.updateLearningStatus(chapter.getChapterId(), apiResponse.getLearnperiod(), new IActionCallbackListener<LiveUpdateLearningApiResponse>() {
                            @Override
                            public void onSuccess(LiveUpdateLearningApiResponse response, Object... args) {
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                            }
                        });
                        return;
                    }
                    String path = "";
                    // A downurl starting with "resources" is relative to the API base; any other
                    // value is used as a full URL. For example, "resources/a.mp4" becomes API_URL
                    // + "resources/a.mp4".
                    if (chapterEntity.getDownurl().startsWith("resources")) {
                        path = ApiConstants.API_URL + chapterEntity.getDownurl();
                    } else {
                        path = chapterEntity.getDownurl();
                    }
                    startPlay(path, chapterEntity.getTitle());
                    // Recording the session here lets the next call to updateLearning close it.
                    learnperiod = apiResponse.getLearnperiod();
                    playedId = chapterEntity.getChapterId();
                } else if (playedId == closing) {
                    learnperiod = "";
                    playedId = 0;
                }
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_atc_playback_detail;
    }

    @Override
    public void initData() {
        mLiveAction = new LiveActionImpl(this);
        mLiveId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        // May be null. When present, updateUI copies its values over the loaded details.
        mLivePlaybackListEntity = (LivePlaybackListEntity) getIntent().getSerializableExtra("LivePlaybackListEntity");
        isDownload = getIntent().getBooleanExtra("isDownload", false);
        if (!isDownload) {
            requestData();
        } else {
            // In download mode the comment entry is hidden and the details come only from the
            // "LiveDownload" extra. If that extra is null, updateUI leaves the screen unfilled.
            tvLiveComment.setVisibility(View.INVISIBLE);
            updateUI((LivePlaybackDetailEntity) getIntent().getSerializableExtra("LiveDownload"));
        }
    }

    @Override
    public void initWidget() {
        tvPlaying.setVisibility(View.INVISIBLE);
        topbarTvLeft.setOnClickListener(this);
        topbarTvRight1.setOnClickListener(this);
        tvLiveComment.setOnClickListener(this);
        tvLiveStartStudy.setOnClickListener(this);
        rlLivePlaybackHead.setOnClickListener(this);
        DrawableUtil.setControlsDrawable(this, topbarTvRight1, R.drawable.live_list_detail_share, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)), Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
        DrawableUtil.setControlsDrawable(this, topbarTvLeft, R.drawable.include_back_white, AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)), AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)), Gravity.LEFT, AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
        // Placeholder shown until updateUI supplies the real participant count.
        tvLiveParticipate.setText(getResources().getString(R.string.live_wathed_live_num, "0"));
        topbarTvLeft.setText("");
        topbarTvTitle.setVisibility(View.GONE);
        topbarRl.setBackgroundResource(R.color.transparent);
        topbarViewLine.setVisibility(View.INVISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvLiveChapter.setLayoutManager(linearLayoutManager);
        rlTitle.setOnClickListener(this);
        // The behavior must exist before its callback and state are set, and before any click
        // handler calls setState on it.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // onSlide already re-measures on every movement. Measuring again on
                        // EXPANDED makes the header settle at the sheet's final position.
                        measure();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                measure();
            }
        });
        // The sheet starts expanded, so the chapter list is shown first.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // playerFragment is assigned inside the call, and startPlay depends on it being set.
        fragmentTransaction.replace(R.id.fl_video, playerFragment = PlayerUtil.configPlayer(this).playFragment());
        fragmentTransaction.commit();
    }

    private void updateUI(LivePlaybackDetailEntity entity) {
        details = entity;
        if (details != null) {
            // When the screen was opened from the list, the list entry's playback id, chapter,
            // cover and teacher name replace the loaded values.
            if (mLivePlaybackListEntity != null) {
                details.setPlaybackid(mLivePlaybackListEntity.getPlaybackid());
                details.setChapter(mLivePlaybackListEntity.getChapter());
                details.setCoverimg(mLivePlaybackListEntity.getCoverimg());
                details.setTeacherName(mLivePlaybackListEntity.getTeacherName());
            }
            tvLiveParticipate.setText(getResources().getString(R.string.live_wathed_live_num, String.valueOf(details.getParticipate())));
            tvLiveTitle.setText(details.getTitle());
            ImageLoad.getInstance().displayImage(this, imgLiveDetailCover, details.getDetailsimg(), R.color.color_000000, R.color.color_000000);
            // Each call builds a new adapter, which replaces any earlier one.
            mAdapter = new LivePlaybackChapterAdapter(LivePlaybackDetailActivity.this, details, new LivePlaybackChapterAdapter.onClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping the chapter that is already chosen does nothing.
                    if (mPlayPosition != position) {
                        mPlayPosition = position;
                        start();
                    }
                }

                @Override
                public void onViewClick(int position) {

                }
            });
            rvLiveChapter.setAdapter(mAdapter);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared before updateLearning so that leaving only closes the open learning session and
        // never starts a new playback.
        chapterEntity = null;
        updateLearning();
        // The adapter is still null if the details never arrived.
        if (mAdapter != null) {
            mAdapter.removeResListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.topbar_tv_left:
                finish();
                break;
            case R.id.topbar_tv_right1:
                // Sharing is available only after details have loaded, and the link is built from
                // the playback id.
                if (details != null) {
                    ShareActivity.jumpIntentShare(getApplicationContext(), "LIVE_LOOKBACK", details.getDetailsimg(), details.getTitle(), ShareActivity.getShareUrl(details.getPlaybackid(), 1), details.getIntroduction());
                }
                break;
            case R.id.tv_liveStartStudy:
                // the chapter list may not be loaded yet
                if (mAdapter == null) {
                    break;
                }
                // Always starts from the first chapter, even when it is the one already playing,
                // unlike a tap on the list. The index is also passed to the adapter through
                // setPlay.
                mPlayPosition = 0;
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mAdapter.setPlay(mPlayPosition);
                start();
                break;
            case R.id.rl_title:
                // Only the EXPANDED state collapses the sheet; every other state expands it.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.tv_liveComment:
                Intent goIntent = new Intent(this, LiveCommentActivity.class);
                goIntent.putExtra(AppConstants.ACTIVITY_ID, mLiveId);
                startActivity(goIntent);
                break;
        }
    }

    /**
     * Runs on the main thread and reacts only to share events of type LIVE_LOOKBACK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEventMain(ShareMsgEvent event) {
        if ("LIVE_LOOKBACK".equals(event.getShareType())) {
            shareSchoolmate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The window has its final size once it gains focus, so the height is measured at that
        // point and only the first time.
        if (!isMeasure) {
            isMeasure = true;
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int windowHeight = rect.bottom - rect.top;
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // The bottom sheet takes the visible height left below the header. Example: a frame
            // with top 72 and bottom 1920 gives 1848, and with a 600-pixel header the sheet
            // becomes 1248 tall.
            layoutParams.height = windowHeight - rlLivePlaybackHead.getLayoutParams().height;
            bottomSheet.setLayoutParams(layoutParams);
        }
    }
}
