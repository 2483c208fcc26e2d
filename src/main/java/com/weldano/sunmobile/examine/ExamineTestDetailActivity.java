/*
 * Shows one test module, chosen by the "moduleId" intent extra, and turns the server's button
 * status into an action on the main button. initData starts requestData, which fetches the detail
 * through ExamineActionImpl. On success it stores the result in mExamineDetailEntity and fills the
 * views in updateUI, which ends in initStatusBtn. initStatusBtn installs a click listener on the
 * button: requestEnrollTest for enrolment, or requestAccessTest for starting a test. The start
 * path chains startTest, then requestTestAnswer, then opens ExamineTestAnswerActivity. An
 * ExamineUpdateData event reloads everything, and the history button opens
 * ExamineTestHistoryActivity with the stored entity's id.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.model.api.ExamineEnrollApiResponse;
import com.weldano.sunmobile.model.api.ExamineStartTestApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestAnswerApiResponse;
import com.weldano.sunmobile.model.api.ExamineTestDetailApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineDetailEntity;
import com.weldano.sunmobile.model.app.examine.ExamineStartTestEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ExamineUpdateData;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我参加的 测试详情界面
 */

public class ExamineTestDetailActivity extends BaseActivityWithTop {

    /**
     * These view fields are package-visible so that ExamineTestDetailActivity$$ViewBinder can
     * assign them; code here relies on them being bound before initData runs.
     */
    TextView mTvExamineName;        // 测试名称

    TextView mTvExamineCount;       // 测试次数

    TextView mTvExamineDuration;    // 测试时长

    TextView mTvExamineTotalScore;   // 总分

    TextView mTvExaminePassScore;   // 通过分数

    TextView mTvExamineStartTime;   // 开始时间

    TextView mTvExamineEndTime;     // 结束时间

    TextView mTvExamineTarget;      // 测试目标

    /**
     * updateUI only ever sets this row to VISIBLE, and only when the objective is non-empty; its
     * starting visibility comes from the layout.
     */
    LinearLayout mLlExamineTarget;  // 测试目标

    LinearLayout mLlExamineIntro;  // 测试引言

    TextView mTvExamineIntro;       // 测试引言

    /**
     * This divider is hidden together with the history button whenever initStatusBtn hides the
     * history button, and nothing here shows it again.
     */
    View mVLineExamine;             // 短线

    /**
     * This view gets its click listener from initStatusBtn, which replaces or clears the listener
     * for each status.
     */
    TextView mBtnExamineEnrollAgain; // 开始或重新考试

    TextView mTvExamineBlank;       // 空白填充

    TextView mBtnExamineHistory;    // 考试历史

    /*测试活动实体*/
    private ExamineDetailEntity mExamineDetailEntity;

    // 模块Id
    private int mModuleId = -1;
    // 考试活动 id
    private int mExamActivityId = -1;

    /**
     * Created in initData before the first request. Every request method in this class uses it.
     */
    private ExamineActionImpl mActionImpl;


    /**
     * Reloads the whole detail whenever an ExamineUpdateData is posted. It is delivered on the
     * main thread because the handlers touch views, and only while registered, which runs from the
     * end of initData until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressEventMain(ExamineUpdateData event) {
        requestData();
    }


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
    }

    @Override
    public void initData() {
        // If the extra is missing, mModuleId stays -1, and requestData and every button action
        // then skip their requests.
        mModuleId = getIntent().getIntExtra("moduleId", -1);
        mActionImpl = new ExamineActionImpl(getApplicationContext());
        requestData();
        // Clicks on the history button go to onWidgetClick. The main button gets its listener
        // later from initStatusBtn, once the status is known.
        mBtnExamineHistory.setOnClickListener(this);
        // Registration happens after the first request has started, so there is always an initial
        // load even if no event is ever posted.
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops reload events from reaching an activity that
        // is being torn down.
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.btn_examine_history:
                Intent intent = new Intent(getApplicationContext(), ExamineTestHistoryActivity.class);
                intent.putExtra("moduleId", mModuleId);
                // mExamineDetailEntity is set only by a successful detail response, so this reads
                // the id from the last loaded detail.
                intent.putExtra("actTestAttId", mExamineDetailEntity.getActTestAttId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求详情数据
     */
    private void requestData() {
        // With no module id, no request is sent and no dialog is shown.
        if (mModuleId != -1) {
            showProgressDialog(R.string.alert_load_ing);
            mActionImpl.getExamineTestDetail(mModuleId, new IApiCallbackListener<ExamineTestDetailApiResponse>() {
                @Override
                public void onSuccess(ExamineTestDetailApiResponse response) {
                    // A non-zero code leaves the stored entity and the views unchanged, but the
                    // dialog is dismissed on every outcome.
                    if (response.getCode() == 0) {
                        mExamineDetailEntity = response.getExamActivityEntity();
                        updateUI(mExamineDetailEntity);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 请求考试资格
     */
    private void requestAccessTest() {
        // requestAccessTest sends nothing itself; it only installs the listener, and the
        // eligibility request is sent when the button is tapped.
        mBtnExamineEnrollAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModuleId != -1) {
                    showProgressDialog(R.string.alert_load_ing);
                    mActionImpl.startTest(mModuleId, new IApiCallbackListener<ExamineStartTestApiResponse>() {
                        @Override
                        public void onSuccess(ExamineStartTestApiResponse response) {
                            if (response.getCode() == 0) {
                                ExamineStartTestEntity examActivityEntity = response.getExamActivityEntity();
                                if (examActivityEntity != null) {
                                    // If testing is allowed, the question fetch starts; otherwise
                                    // the server's tip is shown, and only when it is non-empty.
                                    if (examActivityEntity.isAllowTest()) {
                                        requestTestAnswer(examActivityEntity);
                                    } else {
                                        String tip = examActivityEntity.getTip();
                                        if (!StrUtil.isEmpty(tip)) {
                                            ToastUtil.showToast(getApplicationContext(), tip);
                                        }
                                    }
                                }
                            }
                            // requestTestAnswer works asynchronously, so this dismissal happens
                            // before the question list arrives, and that fetch runs with no dialog
                            // showing.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            dismissDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * 请求试题
     *
     * @param examActivityEntity
     */
    private void requestTestAnswer(final ExamineStartTestEntity examActivityEntity) {
        if (mModuleId != -1 && examActivityEntity != null) {
            mActionImpl.getAnswerList(mModuleId, 0, new IApiCallbackListener<ExamineTestAnswerApiResponse>() {
                @Override
                public void onSuccess(final ExamineTestAnswerApiResponse response) {
                    // The test screen receives isTest=true, the full question response and the
                    // start entity under AppConstants.ACTIVITY_CONTENT. Passing the two objects as
                    // extras requires their types to be Serializable or Parcelable.
                    if (response.getCode() == 0 && examActivityEntity.isAllowTest()) {
                        // 1.跳转界面
                        Intent intent = new Intent(getApplicationContext(), ExamineTestAnswerActivity.class);
                        intent.putExtra("isTest", true);
                        intent.putExtra("testAnswer", response);
                        intent.putExtra(AppConstants.ACTIVITY_CONTENT, examActivityEntity);
                        startActivity(intent);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 界面更新
     *
     * @param examineDetailEntity
     */
    private void updateUI(ExamineDetailEntity examineDetailEntity) {
        // A null entity leaves every view as it was.
        if (examineDetailEntity == null)
            return;
        // The stored id is the guard that the enrol listener checks before sending its request.
        mExamActivityId = examineDetailEntity.getExamActivityId();
        mTvExamineName.setText(examineDetailEntity.getExamActivityName());
        if (examineDetailEntity.getRestAttemptCounts() == 99) {    // 不限次
            mTvExamineCount.setText(R.string.examine_content_unlimited);
        } else {
            // Any count other than 99 is formatted into the attempts string; for example, 3 fills
            // the placeholder with 3.
            mTvExamineCount.setText(getString(R.string.examine_content_attemptCounts, examineDetailEntity.getRestAttemptCounts()));
        }
        // An answer time of 0 shows the unlimited-duration text; any other value is formatted into
        // the duration string.
        if (examineDetailEntity.getAnswerTime() == 0) {
            mTvExamineDuration.setText(getString(R.string.examine_infinite_duration));
        } else {
            mTvExamineDuration.setText(getString(R.string.examine_test_duration, examineDetailEntity.getAnswerTime()));
        }
        // Math.rint rounds halves to the even neighbour before the cast, so 89.5 shows as 90 and
        // 88.5 shows as 88; the passing score below uses the same rule and format.
        mTvExamineTotalScore.setText(getString(R.string.examine_final_score, (int) Math.rint(examineDetailEntity.getScore())));
        mTvExaminePassScore.setText(getString(R.string.examine_final_score, (int) Math.rint(examineDetailEntity.getPassingScore())));
        // 时间校验
        String startDate = examineDetailEntity.getExamStartDate();
        // An empty date shows as "--"; any other date is reformatted by DateUtil to the
        // "yyyy-MM-dd HH:mm" pattern. The end date below follows the same rule.
        startDate = StrUtil.isEmpty(startDate) ? "--" : DateUtil.getStringByFormat(startDate, "yyyy-MM-dd HH:mm");
        mTvExamineStartTime.setText(startDate);
        String endDate = examineDetailEntity.getExamEndDate();
        endDate = StrUtil.isEmpty(endDate) ? "--" : DateUtil.getStringByFormat(endDate, "yyyy-MM-dd HH:mm");
        mTvExamineEndTime.setText(endDate);
        /*目标校验*/
        String target = examineDetailEntity.getExamObjective();
        if (!StrUtil.isEmpty(target)) {
            mLlExamineTarget.setVisibility(View.VISIBLE);
            mTvExamineTarget.setText(target);
        }

        String desc = examineDetailEntity.getExamDesc();
        if (!StrUtil.isEmpty(desc)) {
            mLlExamineIntro.setVisibility(View.VISIBLE);
            mTvExamineIntro.setText(desc);
        }

        String status = examineDetailEntity.getButtonStatus();
        // 初始化状态
        initStatusBtn(status);
    }


    /**
     * 初始化按钮操作
     *
     * @param status
     */
    private void initStatusBtn(String status) {
        // These defaults only take effect when status is non-empty; a null or empty status leaves
        // the button, its listener and the history views exactly as they were.
        int str = R.string.examine_btn_assessing;
        boolean isShow = true;
        if (!StrUtil.isEmpty(status)) {
            // Each status sets the button text and whether the history button and blank filler
            // show. SIGNUP, STARTTEST and TESTAGIN also set a new click listener; the other known
            // statuses clear it.
            // setOnClickListener replaces the previous listener, so calling this again after
            // enrolment moves the button to the new action.
            switch (status) {
                case "SIGNUP":        // 报名
                    str = R.string.examine_btn_enroll;
                    isShow = false;
                    requestEnrollTest();
                    break;
                case "STARTTEST":     // 开始考试
                    str = R.string.examine_btn_start_test;
                    isShow = false;
                    requestAccessTest();
                    break;
                case "ASSESSING":     // 评审中
                    str = R.string.examine_btn_assessing;
                    mBtnExamineEnrollAgain.setOnClickListener(null);
                    // The selected state is set for ASSESSING, ASSESSING_HISTORY and APPROVING,
                    // and no branch resets it to false.
                    mBtnExamineEnrollAgain.setSelected(true);
                    isShow = false;
                    break;
                case "TESTAGIN":     // 再次考试
                    str = R.string.examine_btn_again;
                    requestAccessTest();
                    break;
                case "REJECTED":     // 拒绝
                    str = R.string.examine_btn_rejected;
                    mBtnExamineEnrollAgain.setOnClickListener(null);
                    isShow = false;
                    break;
                case "ASSESSING_HISTORY":     // 评审中有历史
                    str = R.string.examine_btn_assessing;
                    mBtnExamineEnrollAgain.setOnClickListener(null);
                    mBtnExamineEnrollAgain.setSelected(true);
                    break;
                case "APPROVING":     // 审核中
                    str = R.string.examine_btn_approving;
                    mBtnExamineEnrollAgain.setOnClickListener(null);
                    mBtnExamineEnrollAgain.setSelected(true);
                    isShow = false;
                    break;
                default:
                    // For an unknown status, str is -1, so the main button's text and visibility
                    // stay as they were, while the history views are hidden.
                    str = -1;
                    isShow = false;
                    break;
            }
            if (str != -1) {
                mBtnExamineEnrollAgain.setVisibility(View.VISIBLE);
                mBtnExamineEnrollAgain.setText(str);
            }
            // Only TESTAGIN and ASSESSING_HISTORY keep isShow true. Those two show the history
            // button and filler, but not the divider, which other branches may already have
            // hidden.
            if (isShow) {
                mBtnExamineHistory.setVisibility(View.VISIBLE);
                mTvExamineBlank.setVisibility(View.VISIBLE);
            } else {
                mTvExamineBlank.setVisibility(View.GONE);
                mBtnExamineHistory.setVisibility(View.GONE);
                mVLineExamine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 请求报名
     */
    private void requestEnrollTest() {
        // The click checks mExamActivityId, which updateUI set, but the enrol request itself sends
        // mModuleId. This path shows no progress dialog, and a failure does nothing.
        mBtnExamineEnrollAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExamActivityId != -1) {
                    mActionImpl.enrollTest(mModuleId, new IApiCallbackListener<ExamineEnrollApiResponse>() {
                        @Override
                        public void onSuccess(ExamineEnrollApiResponse response) {
                            if (response.getCode() == 0) {        // 完成报名
                                ExamineDetailEntity examActivityEntity = response.getExamActivityEntity();
                                if (examActivityEntity != null) {
                                    String buttonStatus = examActivityEntity.getButtonStatus();
                                    // This listener exists only after updateUI has run for the
                                    // stored entity, so mExamineDetailEntity is set here. Writing
                                    // the new status into it and re-running initStatusBtn swaps
                                    // the button's action. For example, a reply status of
                                    // STARTTEST turns the enrol button into a start-test button
                                    // without reloading the detail.
                                    mExamineDetailEntity.setButtonStatus(buttonStatus);
                                    initStatusBtn(buttonStatus);
                                    String tip = examActivityEntity.getTip();
                                    if (!StrUtil.isEmpty(tip)) {
                                        ToastUtil.showToast(getApplicationContext(), tip);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {

                        }
                    });
                }
            }
        });

    }
}
