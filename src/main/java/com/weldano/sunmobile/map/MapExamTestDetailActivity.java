/*
 * Shows one checkpoint test's details and lets the user start it. initData reads the checkpoint
 * and category id from the launching intent, registers for event-bus updates and calls
 * requestData, which asks MapActionImpl for the test detail. updateUI fills the text views from
 * the result, and initStatusBtn turns the server's button status into the main button's label, its
 * click behaviour and the visibility of the history button. Starting a test runs two calls in
 * order, startTest and then getAnswerList, before the answer screen opens. An ExamineUpdateData
 * event repeats the whole load.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.model.api.MapExamStartTestApiResponse;
import com.weldano.sunmobile.model.api.MapExamTestAnswerApiresponse;
import com.weldano.sunmobile.model.api.MapTestDetailApiresponse;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;
import com.weldano.sunmobile.model.app.map.MapExamStartTestEntity;
import com.weldano.sunmobile.model.app.map.MapTestDetailEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ExamineUpdateData;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测试详情
 */
public class MapExamTestDetailActivity extends BaseActivityWithTop {

    private MapTestDetailEntity mExamineDetailEntity;
    private MapActionImpl mapAction;
    /**
     * Checkpoint passed in by the launching intent; requestData closes the screen when it is null,
     * and its id is sent with every request made here.
     */
    private MapCheckPointList mapCheckPointList;
    private int categoryId;
    TextView mTvExamineName;//考试名称
    TextView mTvExamineCount;//考试可考次数
    TextView mTvExamineDuration;//考试时长
    TextView mTvExamineTotalScore;//总分
    TextView mTvExaminePassScore;//及格分数
    TextView mTvExamineStartTime;//此页面显示及格分数
    TextView mTvExamineEndTime;//此页面显示参加人数
    TextView mTvExamineTarget;//考试对象
    LinearLayout mLlExamineTarget;//考试对象布局
    LinearLayout mLlExamineIntro;
    TextView mTvExamineIntro;//考试简介
    View mVLineExamine;//申请按钮下的线，不显示历史记录按钮时隐藏
    TextView mBtnExamineEnrollAgain;//报名+去考试+再次考试
    TextView mTvExamineBlank;//占位TextView，显示历史记录按钮时需要显示
    TextView mBtnExamineHistory;

    /**
     * Title labels of the start and end rows; initData relabels them as pass score and attendee
     * count, matching the values updateUI writes into the start-time and end-time views.
     */
    TextView tvExamineStartTitle;
    TextView tvExamineEndTitle;
    LinearLayout examLl;
    LinearLayout examLlPass;

    @Override
    protected int getLayoutId() {
        return R.layout.examine_act_test_detail;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.examine_detail_title);
        // The pass-score row is hidden from the start, and nothing else in this class shows it
        // again.
        examLlPass.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mapCheckPointList = (MapCheckPointList) getIntent().getSerializableExtra("checkpoint");
        // The field's current value, 0 at this point, is the default, so categoryId stays 0 when
        // the intent has no such extra.
        categoryId = getIntent().getIntExtra("categoryId", categoryId);
        mapAction = new MapActionImpl(this);
        tvExamineStartTitle.setText(R.string.map_pass_score);
        tvExamineEndTitle.setText(R.string.map_test_person);
        mBtnExamineHistory.setOnClickListener(this);
        // This registration is matched by the unregister call in onDestroy; while registered,
        // onUpdateProgressEventMain reloads the detail.
        registerEventBus();
        requestData();
    }

    private void requestData() {
        // Without a checkpoint there is no id to query, so the screen closes instead of sending a
        // request.
        if (mapCheckPointList==null){
            finish();
            return;
        }
        showProgressDialog(R.string.alert_load_ing);
        mapAction.getExamineTestDetail(categoryId, mapCheckPointList.getCheckpointid(), new IApiCallbackListener<MapTestDetailApiresponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
            }

            @Override
            public void onSuccess(MapTestDetailApiresponse response) {
                // Only code 0 counts as success; any other code keeps the previously shown data.
                // The dialog is dismissed on every path.
                if (response.getCode() == 0) {
                    mExamineDetailEntity = response.getExamEntity();
                    updateUI(mExamineDetailEntity);
                }
                dismissDialog();
            }
        });
    }

    /**
     * Writes each value into its view and ends by setting up the buttons. The scores and the
     * attendee count pass through Math.rint before the int cast, which rounds halves to the even
     * neighbour: 59.5 and 60.5 both show as 60, while 59.4 shows as 59.
     */
    private void updateUI(MapTestDetailEntity entity) {
        // A success response without an entity leaves the screen unchanged.
        if (entity == null)
            return;
        //考试名称
        mTvExamineName.setText(getString(R.string.map_test_title, entity.getCpName()));
        //可考次数
        if (entity.getRemainAttempts() == 99) {
            // A remaining-attempts value of exactly 99 shows the unlimited text; any other value,
            // such as 3, is formatted into the attempt-count string.
            mTvExamineCount.setText(R.string.examine_content_unlimited);
        } else {
            mTvExamineCount.setText(getString(R.string.examine_content_attemptCounts, entity.getRemainAttempts()));
        }
        //考试时长
        int testTime = entity.getTestTime();
        // A test time of 0 shows the unlimited-duration text; any other number is formatted into
        // the duration string.
        if (testTime == 0) {
            mTvExamineDuration.setText(getString(R.string.examine_infinite_duration));
        } else {
            mTvExamineDuration.setText(getString(R.string.examine_test_duration, testTime));
        }
        //总分
        mTvExamineTotalScore.setText(getString(R.string.examine_final_score, (int) Math.rint(entity.getTestScore())));
        //及格分数
        mTvExaminePassScore.setText(getString(R.string.examine_final_score, (int) Math.rint(entity.getPassingScore())));
        //及格分数
        mTvExamineStartTime.setText(getString(R.string.examine_final_score, (int) Math.rint(entity.getPassingScore())));
        //参加人数
        mTvExamineEndTime.setText(getString(R.string.map_test_person_v, (int) Math.rint(entity.getAttendcount())));

        //初始化按钮状态
        String status = entity.getButtonStatus();
        // The status is handled last, so the buttons reflect the newly loaded detail; an empty
        // status leaves both buttons as they were.
        initStatusBtn(status);
    }

    /**
     * Each known status picks a label. SIGNUP, STARTTEST and TESTAGIN also call a helper, and the
     * approving and assessing states mark the button as selected.
     */
    private void initStatusBtn(String status) {
        //报名+去考试+再次考试按钮状态；是否显示历史记录按钮,false隐藏，true显示
        int resId;
        boolean isVisibleHis = false;
        if (!StrUtil.isEmpty(status)) {
            switch (status) {
                case "SIGNUP"://未申请
                    requestEnrollTest();
                    resId = R.string.examine_btn_enroll;
                    break;
                case "APPROVING"://待审核
                    resId = R.string.examine_btn_approving;
                    mBtnExamineEnrollAgain.setSelected(true);
                    break;
                case "ASSESSING"://测评中
                    mBtnExamineEnrollAgain.setSelected(true);
                    resId = R.string.examine_btn_assessing;
                    break;
                case "REJECTED"://被拒绝
                    resId = R.string.examine_btn_rejected;
                    break;
                case "STARTTEST"://开始测试 已申请
                    resId = R.string.examine_btn_start_test;
                    isVisibleHis = false;
                    // These two statuses are the only ones that give the button a click listener,
                    // through requestAccessTest; the check below keeps that listener and clears it
                    // for every other label.
                    requestAccessTest();
                    break;
                case "TESTAGIN"://再次测试
                    resId = R.string.examine_btn_again;
                    isVisibleHis = true;
                    requestAccessTest();
                    break;
                case "ASSESSING_HISTORY"://测评中 已申请
                    isVisibleHis = true;
                    mBtnExamineEnrollAgain.setSelected(true);
                    resId = R.string.examine_btn_assessing;
                    break;
                default://未知状态 不设置按钮
                    isVisibleHis = false;
                    // -1 marks an unknown status: the button's text and listener are left
                    // untouched, but the history controls are still hidden.
                    resId = -1;
                    break;
            }
            if (resId != -1) {
                // Clearing the listener matters when a reload changes the status, for example from
                // TESTAGIN to APPROVING; otherwise the earlier start-test handler would still fire
                // on a tap.
                if (resId != R.string.examine_btn_start_test && resId != R.string.examine_btn_again) {
                    mBtnExamineEnrollAgain.setOnClickListener(null);
                }
                mBtnExamineEnrollAgain.setVisibility(View.VISIBLE);
                mBtnExamineEnrollAgain.setText(resId);
            }
            // Showing history also shows the blank placeholder beside it; hiding it additionally
            // hides the divider under the main button.
            if (isVisibleHis) {
                mBtnExamineHistory.setVisibility(View.VISIBLE);
                mTvExamineBlank.setVisibility(View.VISIBLE);
            } else {
                mTvExamineBlank.setVisibility(View.GONE);
                mBtnExamineHistory.setVisibility(View.GONE);
                mVLineExamine.setVisibility(View.GONE);
            }
        }
    }

    private void requestEnrollTest() {
    }

    /**
     * Installs the start flow rather than running it: nothing is requested until the user taps the
     * button.
     */
    private void requestAccessTest() {
        //点击开始测试，允许测试时获取试题
        mBtnExamineEnrollAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapCheckPointList!=null){
                    showProgressDialog(R.string.alert_load_ing);
                    mapAction.startTest(categoryId, mapCheckPointList.getCheckpointid(), new IApiCallbackListener<MapExamStartTestApiResponse>() {
                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(MapExamStartTestApiResponse apiresponse) {
                            if (apiresponse.getCode() == 0) {
                                MapExamStartTestEntity examActivityEntity = apiresponse.getExamEntity();
                                if (examActivityEntity != null) {
                                    // When the server refuses the test, its tip text is shown as a
                                    // toast if present; otherwise the tap ends without feedback.
                                    if (examActivityEntity.isAllowTest()) {
                                        requestTestAnswer(examActivityEntity);
                                    } else {
                                        String msg = examActivityEntity.getTip();
                                        if (!StrUtil.isEmpty(msg)) {
                                            ToastUtil.showToast(getApplicationContext(), msg);
                                        }
                                    }
                                }
                            }
                            dismissDialog();
                        }
                    });
                }

            }
        });
    }

    /**
     * Second step of starting a test: fetches the questions and, on code 0, opens
     * MapExamTestAnswerActivity. The answer response, category, checkpoint id and start entity go
     * along as extras, with isTest set to true.
     */
    private void requestTestAnswer(final MapExamStartTestEntity examActivityEntity) {
        if(mapCheckPointList==null || examActivityEntity==null)
            return;
        mapAction.getAnswerList(categoryId, mapCheckPointList.getCheckpointid(), 0, new IApiCallbackListener<MapExamTestAnswerApiresponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                dismissDialog();
            }

            @Override
            public void onSuccess(MapExamTestAnswerApiresponse apiresponse) {
                if (apiresponse.getCode() == 0) {
                    if (examActivityEntity.isAllowTest()) {
                        Intent intent = new Intent(getApplicationContext(), MapExamTestAnswerActivity.class);
                        intent.putExtra("isTest", true);
                        intent.putExtra("testAnswer", apiresponse);
                        intent.putExtra("categoryId", categoryId);
                        intent.putExtra("checkpointid", mapCheckPointList.getCheckpointid());
                        intent.putExtra(AppConstants.ACTIVITY_CONTENT, examActivityEntity);
                        startActivity(intent);
                    }
                }
                dismissDialog();
            }
        });

    }


    @Override
    public void onWidgetClick(View v) {
        // Only the history button is routed here, since initData registered this activity as its
        // click listener; it opens the history screen for the same category and checkpoint.
        switch (v.getId()) {
            case R.id.btn_examine_history:
                Intent intent=new Intent(getApplicationContext(),MapExamTestHistoryActivity.class);
                intent.putExtra("categoryId",categoryId);
                intent.putExtra("checkpointId",mapCheckPointList.getCheckpointid());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops update events from reaching a destroyed
        // activity.
        unregisterEventBus();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressEventMain(ExamineUpdateData data) {
        // Any ExamineUpdateData event reloads the full detail on the main thread, which can change
        // the button status and its listener.
        requestData();
    }
}
