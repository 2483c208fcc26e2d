/*
 * Shows a training course's introduction, loaded by the course id from the intent, and lets the
 * user enroll. A successful load fills text, image, dates and a collapsible schedule list, then
 * updateEnrollState picks the enroll button's state from the server's status. Tapping enroll sends
 * a request whose reply runs through updateEnrollState again with isJump set, so an ENROLLED reply
 * opens TrainClassDetailActivity and returns the status as this screen's result.
 */
package com.weldano.sunmobile.train;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.train.TrainActionImpl;
import com.weldano.sunmobile.model.api.TrainClassEnrollApiResponse;
import com.weldano.sunmobile.model.api.TrainClassIntroApiResponse;
import com.weldano.sunmobile.model.app.train.TrainingListEntity;
import com.weldano.sunmobile.train.adapter.TrainScheduleListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.NoScrollListView;

import java.util.List;

/**
 * 培训班简介
 */

public class TrainClassIntroActivity extends BaseActivityWithTop{

    ImageView mIvTrainImg;
    TextView mTvNameTrain;
    TextView mTvAddressTrain;
    TextView mTvDetailAddressTrain;
    ImageView mIvPositionTrain;
    TextView mTvNumberTrain;
    TextView mTvDateTrain;
    TextView mTvIntroTrain;
    TextView mTvEnrollTrain;
    View mVLine;
    ImageView mIvScheduleIntro;
    NoScrollListView mLvScheduleTrain;
    RelativeLayout rvTrainSchedule;

    /**
     * -1 means the intent carried no id; getData then makes no request, although enrolling still
     * sends -1.
     */
    private int mCourseId = -1;
    private int position = -1;
    /**
     * Becomes true only after an enroll reply, so a course already ENROLLED on first load does not
     * jump to the detail screen.
     */
    private boolean isJump = false;
    private TrainActionImpl mActionImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.train_act_intro;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_schedule_intro:
            case R.id.rl_train_schedule:
                // The arrow's selected state records whether the schedule list is open; each tap
                // on the arrow or its header row flips both together.
                if (mIvScheduleIntro.isSelected()) {
                    mIvScheduleIntro.setSelected(false);
                    mLvScheduleTrain.setVisibility(View.GONE);
                } else {
                    mIvScheduleIntro.setSelected(true);
                    mLvScheduleTrain.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_enroll_train:
                // 立即报名点击事件
                immediatelyEnroll();
                break;
        }
    }

    @Override
    public void initData() {
        mCourseId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mActionImpl = new TrainActionImpl(getApplicationContext());

        getData();
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.train_intro_title);

        rvTrainSchedule.setOnClickListener(this);
        mIvScheduleIntro.setOnClickListener(this);
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        if (mCourseId != -1) {
            mActionImpl.getTrainClassIntro(mCourseId, new IApiCallbackListener<TrainClassIntroApiResponse>() {
                @Override
                public void onSuccess(TrainClassIntroApiResponse data) {
                    // Only code 0 fills the screen; other codes leave it blank without a message,
                    // while a failed call shows its error text if there is any.
                    if (data.getCode() == 0) {
                        updateUI(data);
                    }
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    if (!StrUtil.isEmpty(errMsg)) {
                        ToastUtil.showToast(getApplicationContext(), errMsg);
                    }
                }
            });
        }

    }

    private void immediatelyEnroll() {
        mActionImpl.getTrainClassEnroll(mCourseId, new IApiCallbackListener<TrainClassEnrollApiResponse>() {
            @Override
            public void onSuccess(TrainClassEnrollApiResponse data) {
                // Codes 0 and -2 both count as a usable reply; the button is then updated with
                // isCanEnroll forced to true, so a status other than the three handled ones shows
                // the enroll button again.
                if (data.getCode() == 0 || data.getCode() == -2) {
                    isJump = true;
                    String status = data.getEnrollStatus();
                    updateEnrollState(status, true);
                    // code为-2时不弹出提示
                    if (data.getCode() != -2 && !StrUtil.isEmpty(data.getCodeDesc())) {
                        ToastUtil.showToast(getApplicationContext(), data.getCodeDesc());
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                if (!StrUtil.isEmpty(errMsg)) {
                    ToastUtil.showToast(getApplicationContext(), errMsg);
                }
            }
        });
    }

    /**
     * 根据状态更新版式
     */
    private void updateEnrollState(String enrollStatus, boolean isCanEnroll) {
        // APPROVING and REJECTED leave a disabled, selected button with the matching label;
        // ENROLLED only gets special handling after an enroll tap.
        if ("APPROVING".equals(enrollStatus)) {
            // 审批中
            mTvEnrollTrain.setClickable(false);
            mTvEnrollTrain.setText(R.string.train_immediately_approving);
            mTvEnrollTrain.setSelected(true);
        } else if ("REJECTED".equals(enrollStatus)) {
            // 已拒绝
            mTvEnrollTrain.setClickable(false);
            mTvEnrollTrain.setText(R.string.train_immediately_refused);
            mTvEnrollTrain.setSelected(true);
        } else if (isJump && "ENROLLED".equals(enrollStatus)) {
            // 立即报名点击后，跳转到培训班打卡界面
            mTvEnrollTrain.setVisibility(View.GONE);
            mVLine.setVisibility(View.GONE);

            Intent intent = new Intent(getApplicationContext(), TrainClassDetailActivity.class);
            intent.putExtra(AppConstants.ACTIVITY_ID, mCourseId);
            startActivity(intent);

            // The status is put into this screen's own intent under "enrollStatus" and returned as
            // the result with RESULT_STATE_CODE.
            getIntent().putExtra("enrollStatus", enrollStatus);
            // 回传报名状态
            this.setResult(TrainClassListActivity.RESULT_STATE_CODE, getIntent());
        } else {
            // Reached on first load for any other status, including ENROLLED; the server's
            // canEnrol flag then decides between an active enroll button and hiding it with its
            // divider.
            if (isCanEnroll) {
                // 可报名
                mTvEnrollTrain.setClickable(true);
                mTvEnrollTrain.setText(R.string.train_immediately_enroll);
                mTvEnrollTrain.setOnClickListener(this);
            } else {
                mTvEnrollTrain.setVisibility(View.GONE);
                mVLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新UI
     */
    private void updateUI(TrainClassIntroApiResponse data) {
        ImageLoad.getInstance().displayImage(getApplicationContext(), mIvTrainImg, data.getCourseImg(), R.drawable.include_course_default, R.drawable.include_course_default);
        mTvNameTrain.setText(data.getCourseName());
        mTvAddressTrain.setText(data.getCourseAddress());
        mTvDetailAddressTrain.setText(data.getCourseAddressDetail());

        // Dates go through DateUtil with the yyyy-MM-dd pattern before filling the
        // train_detail_date template.
        String startDate = DateUtil.getStringByFormat(data.getStartDate(), "yyyy-MM-dd");
        String endDate = DateUtil.getStringByFormat(data.getEndDate(), "yyyy-MM-dd");

        String dateStr = getString(R.string.train_detail_date, startDate, endDate);
        mTvDateTrain.setText(dateStr);
        mTvIntroTrain.setText(data.getCourseDesc());

        //报名状态更新
        updateEnrollState(data.getEnrollStatus(), data.isCanEnrol());

        List<TrainingListEntity> list = data.getTrainingList();
        // The schedule list starts collapsed on every load; with a null or empty list no adapter
        // is set, so opening it shows no rows.
        mLvScheduleTrain.setVisibility(View.GONE);

        if (list != null && list.size() > 0) {
            mIvScheduleIntro.setOnClickListener(this);
            TrainScheduleListAdapter scheduleListAdapter = new TrainScheduleListAdapter(this, list);
            mLvScheduleTrain.setAdapter(scheduleListAdapter);
        }
    }
}
