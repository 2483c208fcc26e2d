/*
 * Shows the detail page for a live-broadcast trailer: a cover image, title, introduction, class
 * and teacher lists, and an enroll button. initData creates the two list adapters over empty
 * lists, reads the trailer id from the intent and requests the details. A response with code 0
 * goes to updateUI, which fills the views, appends the lists and sets the enroll state. initWidget
 * wires the clicks and scroll listener, and onScrollChanged fades the top bar from transparent to
 * white, swapping the back icon and title colour at a threshold. Enrolling uses mLiveId, while
 * both share paths also need the loaded mDetailEntity.
 */
package com.weldano.sunmobile.live;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.autolayout.utils.AutoUtils;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.live.adapter.LiveTrailerDetailClassAdapter;
import com.weldano.sunmobile.live.adapter.LiveTrailerDetailTeacherAdapter;
import com.weldano.sunmobile.model.api.LiveTrailerDetailApiResponse;
import com.weldano.sunmobile.model.app.live.LiveTrailerClassEntity;
import com.weldano.sunmobile.model.app.live.LiveTrailerDetailEntity;
import com.weldano.sunmobile.model.app.live.LiveTrailerEntity;
import com.weldano.sunmobile.model.app.live.LiveTrailerTeacherEntity;
import com.weldano.sunmobile.share.ShareActivity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.eventbus.ShareMsgEvent;
import com.weldano.sunmobile.utils.util.DrawableUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CustomScrollView;
import com.weldano.sunmobile.utils.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播预告详情
 */
public class LiveTrailerDetailActivity extends BaseActivity implements CustomScrollView.OnScrollChangedListener {
    /**
     * These fields are filled by the view binder's bind and nulled by its unbind. They are
     * package-private so that binder can assign them directly.
     */
    TextView topbarTvTitle;
    TextView topbarTvLeft;
    TextView topbarTvRight1;
    ImageView imgLiveDtailCover;
    TextView tvLiveDetailIntroduction;
    NoScrollListView noScrollListLiveClass;
    NoScrollListView noScrollListLiveTeacher;
    TextView tvLiveClickEnroll;
    RelativeLayout topbarRl;
    CustomScrollView scrollview;
    View topbarViewLine;

    /**
     * The value -1 means the intent carried no id, in which case requestData sends no request and
     * the page stays empty.
     */
    private int mLiveId = -1;
    private LiveTrailerEntity mLiveTrailerEntity;
    private LiveActionImpl mLiveAction;
    private List<LiveTrailerClassEntity> mClassList;
    private LiveTrailerDetailClassAdapter mClassAdatper;
    private List<LiveTrailerTeacherEntity> mTeacherList;
    private LiveTrailerDetailTeacherAdapter mTeacherAdatper;
    /**
     * Scroll distance in pixels over which the top bar's background goes from alpha 0 to 255. It
     * is set once in initData.
     */
    int scrollHeight;
    /**
     * Assigned only in updateUI after a successful load. Both share paths do nothing while it is
     * still null.
     */
    private LiveTrailerDetailEntity mDetailEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.live_act_trailer_detail;
    }

    @Override
    public void initData() {
        mLiveAction = new LiveActionImpl(this);
        mClassList = new ArrayList<>();
        mClassAdatper = new LiveTrailerDetailClassAdapter(this, mClassList);

        mTeacherList = new ArrayList<>();
        mTeacherAdatper = new LiveTrailerDetailTeacherAdapter(this, mTeacherList);
        // Removes the list dividers between rows.
        noScrollListLiveClass.setDivider(null);
        noScrollListLiveTeacher.setDivider(null);
        noScrollListLiveClass.setAdapter(mClassAdatper);
        noScrollListLiveTeacher.setAdapter(mTeacherAdatper);

        mLiveId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mLiveTrailerEntity = (LiveTrailerEntity) getIntent().getSerializableExtra("LiveTrailerEntity");
        // This is the 240dp dimension plus the bar's height. getHeight returns 0 if the bar has
        // not been laid out yet, which leaves only the 240dp part.
        scrollHeight = (int) getResources().getDimension(R.dimen.common_measure_240dp) + topbarRl.getHeight();
        requestData();
    }

    private void requestData() {
        if (mLiveId != -1) {
            mLiveAction.getLiveTrailerDetail(mLiveId, new IApiCallbackListener<LiveTrailerDetailApiResponse>() {
                @Override
                public void onSuccess(LiveTrailerDetailApiResponse liveTrailerDetailApiResponse) {
                    // A response with a nonzero code, like onFailure, leaves the page unchanged
                    // with no message.
                    if (liveTrailerDetailApiResponse.getCode() == 0) {
                        updateUI(liveTrailerDetailApiResponse.getDetails());
                    }
                }

                @Override
                public void onFailure(String code, String message) {

                }
            });
        }
    }

    @Override
    public void initWidget() {
        // The activity itself listens for clicks on the back, enroll and share views. It also
        // receives scroll changes.
        topbarTvLeft.setOnClickListener(this);
        tvLiveClickEnroll.setOnClickListener(this);
        topbarTvRight1.setOnClickListener(this);
        scrollview.setOnScrollChangeListener(this);

        // Puts the share icon and the white back icon on the left of their text views. Both are
        // sized from the 20dp dimension scaled through AutoUtils.
        DrawableUtil.setControlsDrawable(this, topbarTvRight1, R.drawable.live_list_detail_share,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp))
                , AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)), Gravity.LEFT
                , AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
        DrawableUtil.setControlsDrawable(this, topbarTvLeft, R.drawable.include_back_white,
                AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp))
                , AutoUtils.getPercentHeightSize((int) getResources().getDimension(R.dimen.common_measure_20dp)), Gravity.LEFT
                , AutoUtils.getPercentWidthSize((int) getResources().getDimension(R.dimen.common_measure_0dp)));
        topbarTvLeft.setText("");
        topbarTvTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        // The white background starts at alpha 0, so the bar is transparent over the cover.
        // onScrollChanged raises the alpha as the user scrolls down.
        topbarRl.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        topbarRl.getBackground().setAlpha(0);

        // onScrollChanged reads this visibility as its flag for which icon and colour set is
        // showing. It must start INVISIBLE to match the white title and white back icon set above.
        topbarViewLine.setVisibility(View.INVISIBLE);


        mLiveTrailerEntity = (LiveTrailerEntity) getIntent().getSerializableExtra("LiveTrailerEntity");

    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The scroll offset is clamped to scrollHeight and scaled to 0..255. For example, with
        // scrollHeight 600, t 300 gives alpha 127, t 480 gives 204, and t 900 clamps to 600 and
        // gives 255.
        int minvary = (t > scrollHeight ? scrollHeight : t);
        int alpha = (int) (((double) minvary / scrollHeight) * 255);
        topbarRl.getBackground().setAlpha(alpha);
        // Alpha 204 is 80 percent opacity. The visibility checks make each swap run once per
        // crossing of that threshold, not on every scroll event.
        if (alpha >= 204 && topbarViewLine.getVisibility() == View.INVISIBLE) {
            Drawable drawable = getResources().getDrawable(R.drawable.main_tv_back);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would not be shown at its size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            topbarTvLeft.setCompoundDrawables(drawable, null, null, null);
            topbarTvTitle.setTextColor(getResources().getColor(R.color.color_D93030));
            topbarViewLine.setVisibility(View.VISIBLE);
        } else if (alpha < 204 && topbarViewLine.getVisibility() == View.VISIBLE) {
            Drawable drawable = getResources().getDrawable(R.drawable.include_back_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            topbarTvLeft.setCompoundDrawables(drawable, null, null, null);
            topbarTvTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            topbarViewLine.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Does nothing until details have loaded. Otherwise it opens a share window for this trailer
     * id with the "LIVE_ANNOUNCE" type, title and cover image, and shows a success toast through
     * the callback.
     */
    private void shareSchoolmate() {
        if (mDetailEntity != null) {
            IResultBackListener mIResultBackListener = new IResultBackListener() {
                @Override
                public void resultBack(int id) {
                    ToastUtil.showToast(getApplicationContext(), R.string.share_success);
                }
            };

            ViewUtils.showShareWindow(getWindow(), mLiveId, 0, "LIVE_ANNOUNCE",
                    mDetailEntity.getTitle(), mDetailEntity.getDatailsimg(), mIResultBackListener);
        }
    }

    /**
     * Runs on the main thread for every ShareMsgEvent posted. Only events whose type is
     * "LIVE_ANNOUNCE" start a share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEventMain(ShareMsgEvent shareMsgEvent) {
        if ("LIVE_ANNOUNCE".equals(shareMsgEvent.getShareType())) {
            shareSchoolmate();
        }
    }


    /**
     * Stores the detail for later sharing, then fills the cover, title and introduction. The class
     * and teacher lists are appended to, not replaced, so a second call would show rows twice.
     */
    private void updateUI(LiveTrailerDetailEntity detail) {
        mDetailEntity = detail;
        ImageLoad.getInstance().displayImage(this, imgLiveDtailCover, detail.getDatailsimg(),
                R.drawable.default_course_270, R.drawable.default_course_270);

        topbarTvTitle.setText(detail.getTitle());
        tvLiveDetailIntroduction.setText(detail.getIntroduction());
        if (detail.getLiveclass() != null && detail.getLiveclass().size() > 0) {
            mClassList.addAll(detail.getLiveclass());
            mClassAdatper.notifyDataSetChanged();
        }
        if (detail.getTeacherlist() != null && detail.getTeacherlist().size() > 0) {
            mTeacherList.addAll(detail.getTeacherlist());
            mTeacherAdatper.notifyDataSetChanged();
        }

        // A signUp value of 1 means the user already enrolled. This puts the button in the same
        // disabled grey state that a successful signUp in onWidgetClick produces.
        if (detail.getSignUp() == 1) {
            tvLiveClickEnroll.setEnabled(false);
            tvLiveClickEnroll.setBackgroundResource(R.color.color_e3e3e3);
            tvLiveClickEnroll.setText(R.string.live_click_enroll_already);
        }

        // The enroll button is hidden when the trailer's primaryid matches the logged-in user's
        // id.
        if (detail.getPrimaryid() == AppConstants.loginUserEntity.getUserId()) {
            tvLiveClickEnroll.setVisibility(View.GONE);
        }
    }


    @Override
    public void onWidgetClick(View v) {
        // Dispatches by view id: back finishes the activity, enroll calls signUp, and the share
        // button opens ShareActivity.
        switch (v.getId()) {
            case R.id.topbar_tv_left:
                finish();
                break;
            case R.id.tv_liveClickEnroll:  //报名
                // Only a successful sign-up changes the button. On failure it stays enabled with
                // no message, so the user can tap again.
                mLiveAction.signUp(mLiveId, new IActionCallbackListener() {
                    @Override
                    public void onSuccess(Object o, Object... objects) {
                        tvLiveClickEnroll.setEnabled(false);
                        tvLiveClickEnroll.setBackgroundResource(R.color.color_e3e3e3);
                        tvLiveClickEnroll.setText(R.string.live_click_enroll_already);
                    }

                    @Override
                    public void onFailure(String code, String message) {

                    }
                });
                break;
            case R.id.topbar_tv_right1://分享
                // Only works once details have loaded. The share link comes from
                // ShareActivity.getShareUrl with mLiveId and 0, and the introduction is passed as
                // the share text.
                if (mDetailEntity != null) {
                    ShareActivity.jumpIntentShare(getApplicationContext(), "LIVE_ANNOUNCE",
                            mDetailEntity.getDatailsimg(), mDetailEntity.getTitle(), ShareActivity.getShareUrl(mLiveId, 0),
                            mDetailEntity.getIntroduction());
                }
                break;
        }
    }
}
