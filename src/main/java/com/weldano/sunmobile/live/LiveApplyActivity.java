/*
 * Either collects a new live-course application or shows the outcome of an existing one, depending
 * on the liveId intent extra: zero or missing means a new application, and a positive id means
 * result mode. initWidget sets the mode and the click wiring, and initData depends on the isResult
 * flag that initWidget sets before it loads data through LiveActionImpl. In apply mode the
 * applicant's details are prefilled from the server, the date picker fills the start and end
 * fields, and a checked submit closes the screen. In result mode getApplyResult fills a read-only
 * form, and initResult turns the button into opening a live room when approved and inside the
 * booked window, or into starting a fresh application when rejected.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.live.widget.CustomDatePicker;
import com.weldano.sunmobile.model.api.LiveApplyResultApiResponse;
import com.weldano.sunmobile.model.api.LiveApplyerMsgApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.tencent.qcloud.xiaozhibo.login.TCLoginMgr;
import com.tencent.qcloud.xiaozhibo.push.camera.TCLivePublisherActivity;
import com.tencent.qcloud.xiaozhibo.userinfo.TCUserInfoMgr;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 功能描述:开课申请
 */
public class LiveApplyActivity extends BaseActivityWithTop {
    Button btnIdentifyCommit;
    TextView etLiveIdentityAcountName;
    TextView etLiveIdentityRealName;
    TextView etLiveIdentityPhone;
    TextView etLiveIdentifyId;
    TextView etTimeOpen;
    TextView etTimeEnd;
    EditText etTheme;
    TextView tvResult;
    LinearLayout llResult;
    ImageView ivState;

    private boolean isResult = false;//是不是申请结果
    /**
     * Read from the intent; a positive value selects result mode and is the id sent to applyResult
     * and passed on to the live publisher.
     */
    private int liveId = 0;
    private String theme;
    /**
     * Picked times, set by the picker callback and overwritten from the text fields at submit.
     */
    private String chooseStartTime;
    private String chooseEndTime;
    /**
     * Picker bounds covering all of tomorrow: for a device date D they are D+1 00:00:00 and D+1
     * 23:59:59.
     */
    private String startTime;
    private String endTime;
    /**
     * Last result from getApplyResult; it is null until a fetch succeeds with data, and button
     * clicks in result mode do nothing while it is null.
     */
    private LiveApplyResultApiResponse.DataBean mLiveApplyResult;
    private LiveActionImpl mLiveAction;
    private CustomDatePicker customDatePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.live_act_apply;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        // Shows the logged-in account right away; in apply mode the server response may replace
        // it.
        etLiveIdentityAcountName.setText(AppConstants.loginUserEntity.getUserAccount());
        mLiveAction = new LiveActionImpl(this);
        if (!isResult) {
            mLiveAction.getApplyerMsg(new IActionCallbackListener<LiveApplyerMsgApiResponse>() {
                @Override
                public void onFailure(String errorEvent, String message) {

                }

                @Override
                public void onSuccess(LiveApplyerMsgApiResponse liveApplyerMsgApiResponse, Object... args) {
                    // When the response carries no data the four fields keep their current text.
                    if (liveApplyerMsgApiResponse.getData() != null) {
                        etLiveIdentityAcountName.setText(liveApplyerMsgApiResponse.getData().getUsername());
                        etLiveIdentityRealName.setText(liveApplyerMsgApiResponse.getData().getEmployeenumber());
                        etLiveIdentityPhone.setText(liveApplyerMsgApiResponse.getData().getPhone());
                        etLiveIdentifyId.setText(liveApplyerMsgApiResponse.getData().getIdcard());
                    }
                }
            });
        } else {
            // The button stays hidden until initResult shows it for status 1 or 2, so a pending
            // application offers no action.
            btnIdentifyCommit.setVisibility(View.GONE);
            getApplyResult(false);
        }
    }

    @Override
    public void initWidget() {
        // A missing extra defaults to 0, which selects apply mode.
        liveId = getIntent().getIntExtra("liveId", 0);
        isResult = liveId > 0;
        if (!isResult) {
            this.setTopBarTitle(this.getResources().getString(R.string.live_open_apply));
            // Clicks reach onWidgetClick; in result mode the button listener is only set later by
            // initResult.
            btnIdentifyCommit.setOnClickListener(this);
            etTimeOpen.setOnClickListener(this);
            etTimeEnd.setOnClickListener(this);
            llResult.setVisibility(View.GONE);
            // Only apply mode creates the picker, so in result mode customDatePicker stays null
            // and the time fields get no click listener.
            initDatePicker();
        } else {
            this.setTopBarTitle(this.getResources().getString(R.string.live_open_apply_result));
            // Result mode makes the form read-only, and the cleared hints keep placeholders from
            // showing while the result loads.
            etTheme.setEnabled(false);
            etTheme.setHint("");
            etTimeOpen.setHint("");
            etTimeEnd.setHint("");
            llResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.et_time_open:
                // The picker opens on the day part of startTime, the first bookable day; the
                // second argument is false for the start field and true for the end field.
                customDatePicker.show(startTime.split(" ")[0], false);
                break;
            case R.id.et_time_end:
                customDatePicker.show(startTime.split(" ")[0], true);
                break;
            case R.id.btn_identifyCommit:
                if (!isResult) {
                    // Values are re-read from the text fields so the submit sends exactly what is
                    // displayed.
                    chooseStartTime = etTimeOpen.getText().toString().trim();
                    chooseEndTime = etTimeEnd.getText().toString().trim();
                    theme = etTheme.getText().toString().trim();
                    if (checkInput()) {
                        // On success a toast is shown and the screen closes; on failure the form
                        // stays as filled.
                        mLiveAction.applySubmit(theme, chooseStartTime, chooseEndTime, etLiveIdentityPhone.getText().toString().trim(), etLiveIdentifyId.getText().toString().trim(), new IActionCallbackListener() {
                            @Override
                            public void onFailure(String errorEvent, String message) {

                            }

                            @Override
                            public void onSuccess(Object o, Object... args) {
                                ToastUtil.showToast(LiveApplyActivity.this, R.string.live_apply_commitsuccess);
                                LiveApplyActivity.this.finish();
                            }
                        });
                    }
                } else {
                    if (mLiveApplyResult != null) {
                        if (mLiveApplyResult.getStatus() == 1) {//审核通过，按钮功能变为开直播
                            // Disabled while the result is fetched again so repeated taps cannot
                            // start several requests; getApplyResult re-enables it on success or
                            // failure.
                            btnIdentifyCommit.setEnabled(false);
                            getApplyResult(true);
                        } else if (mLiveApplyResult.getStatus() == 2) {//如果是审核失败，按钮功能变为重新申请
                            // Starts this activity without a liveId, which opens it in apply mode,
                            // and closes the result screen.
                            startActivity(new Intent(this, LiveApplyActivity.class));
                            finish();
                        }
                    }
                }
                break;
        }
    }


    /**
     * 功能描述：获取申请结果
     **/
    private void getApplyResult(final boolean openLive) {
        // Fetches the application by liveId and fills the form; with openLive true it also
        // re-enables the button and decides from the fresh server times whether to launch the live
        // room.
        mLiveAction.applyResult(liveId, new IActionCallbackListener<LiveApplyResultApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                if (openLive) {
                    btnIdentifyCommit.setEnabled(true);
                }
            }

            @Override
            public void onSuccess(LiveApplyResultApiResponse liveApplyResultApiResponse, Object... args) {
                // Stored even when null, so later clicks act on the latest answer.
                mLiveApplyResult = liveApplyResultApiResponse.getData();
                if (liveApplyResultApiResponse.getData() != null) {
                    etLiveIdentityAcountName.setText(liveApplyResultApiResponse.getData().getUsername());
                    etLiveIdentityRealName.setText(liveApplyResultApiResponse.getData().getEmployeenumber());
                    etLiveIdentityPhone.setText(liveApplyResultApiResponse.getData().getPhone());
                    etLiveIdentifyId.setText(liveApplyResultApiResponse.getData().getIdcard());
                    etTimeOpen.setText(liveApplyResultApiResponse.getData().getLivestarttime());
                    etTimeEnd.setText(liveApplyResultApiResponse.getData().getLiveendtime());
                    etTheme.setText(liveApplyResultApiResponse.getData().getTitle());
                    // Sets the icon, result text and button for the returned status.
                    initResult(liveApplyResultApiResponse.getData().getStatus());
                }
                if (openLive) {
                    btnIdentifyCommit.setEnabled(true);
                    if (mLiveApplyResult == null) {
                        return;
                    }
                    // Compares the server's current time, not the device clock, with the booked
                    // window; all three strings are parsed with the same yyyy-MM-dd HH:mm:ss
                    // pattern.
                    if (!DateUtil.belongCalendar(DateUtil.getDateByFormat(mLiveApplyResult.getCurrenttime(), "yyyy-MM-dd HH:mm:ss"), DateUtil.getDateByFormat(mLiveApplyResult.getLivestarttime(), "yyyy-MM-dd HH:mm:ss"), DateUtil.getDateByFormat(mLiveApplyResult.getLiveendtime(), "yyyy-MM-dd HH:mm:ss"))) {
                        ToastUtil.showToast(LiveApplyActivity.this, R.string.live_open_timeout);
                    } else {//在申请的时间段内，打开直播间
                        openLive(liveId, mLiveApplyResult.getLiveendtime(), mLiveApplyResult.getTitle());
                    }
                }
            }
        });
    }

    /**
     * Limits the picker to tomorrow and sets it to show hours and minutes without wrap-around
     * scrolling.
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);//在当前日期加一天
        startTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).format(calendar.getTime());
        endTime = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.CHINA).format(calendar.getTime());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String start, String end) {
                // The picker reports which field it was opened for, and only that field takes its
                // value.
                if (!customDatePicker.isEndTime()) {
                    chooseStartTime = start;
                    etTimeOpen.setText(start);
                } else {
                    chooseEndTime = end;
                    etTimeEnd.setText(end);
                    // checkTime runs on the pair as soon as an end time is chosen, and its return
                    // value is ignored here; checkInput calls it again at submit and uses the
                    // result.
                    customDatePicker.checkTime(customDatePicker.minuteFormat, chooseStartTime, chooseEndTime);
                }
            }
        }, startTime, endTime, false);
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * 功能描述：检查输入
     **/
    private boolean checkInput() {
        //1.输入开课时间；2.输入结束时间；3.结束时间在开课时间之后；4.输入课件主题；
        if (StrUtil.isEmpty(chooseStartTime)) {
            // Checks stop at the first failure and show one hint toast for it.
            ToastUtil.showToast(this, R.string.live_time_open_hint);
        } else if (StrUtil.isEmpty(chooseEndTime)) {
            ToastUtil.showToast(this, R.string.live_time_end_hint);
        } else if (customDatePicker.checkTime(customDatePicker.minuteFormat, chooseStartTime, chooseEndTime)) {
            if (StrUtil.isEmpty(theme)) {
                ToastUtil.showToast(this, R.string.live_theme_hint);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Per the inline comments in onWidgetClick, 1 is approved and 2 is rejected, and 3 shows the
     * in-progress text; any other value leaves the views unchanged.
     */
    private void initResult(int status) {
        switch (status) {
            case 1:
                ivState.setImageResource(R.drawable.liveapply_yes);
                tvResult.setText(R.string.live_apply_result_success);
                btnIdentifyCommit.setText(R.string.mine_live);
                btnIdentifyCommit.setVisibility(View.VISIBLE);
                // This listener is what lets result mode react to button clicks at all.
                btnIdentifyCommit.setOnClickListener(this);
                break;
            case 2:
                ivState.setImageResource(R.drawable.liveapply_no);
                tvResult.setText(R.string.live_apply_result_failure);
                btnIdentifyCommit.setText(R.string.live_open_apply);
                btnIdentifyCommit.setVisibility(View.VISIBLE);
                btnIdentifyCommit.setOnClickListener(this);
                break;
            case 3:
                ivState.setImageResource(R.drawable.liveapply_ing);
                tvResult.setText(R.string.live_apply_result_ing);
                break;
        }
    }

    /**
     * 功能描述：开直播
     */
    private void openLive(final int liveId, final String liveEndTime, final String title) {

        // Launches only when the user entity has live data and the live login manager has a last
        // user; otherwise the click does nothing.
        if (AppConstants.loginUserEntity.getLive()!= null && TCLoginMgr.getInstance().getLastUserInfo() != null) {
            Intent intent = new Intent(this, TCLivePublisherActivity.class);
            // Fixed values read by the publisher screen, followed by the id, end time and title of
            // the approved application.
            intent.putExtra("liveType", 1);
            intent.putExtra("dataType", 2);
            intent.putExtra("liveannouncementsId", liveId);
            intent.putExtra("liveEndTime", liveEndTime);
            intent.putExtra("title", title);
            intent.putExtra("user_id", TCUserInfoMgr.getInstance().getUserId());
            intent.putExtra("user_nick", AppConstants.loginUserEntity.getUserName());
            intent.putExtra("user_headpic", AppConstants.loginUserEntity.getUserImg());
            intent.putExtra("cover_pic", TCUserInfoMgr.getInstance().getCoverPic());
            intent.putExtra("user_location", getString(R.string.text_live_close_lbs));
            intent.putExtra("share_platform", SHARE_MEDIA.MORE);
            startActivity(intent);
            // Closes this screen once the publisher has been started.
            finish();
        }
    }
}
