/*
 * Shows one training course's detail screen: a header with name, date range and image, a tabbed
 * pager whose adapter receives the course data, and sign buttons that depend on the role passed in
 * the intent. The course id from the intent drives a detail request whose success fills the header
 * and hands the response to the pager adapter. Learners and the sign button open a scanner for a
 * result; the scanned text returns in onActivityResult, where it is checked against the course id
 * and sent as a sign record, while MSTR and INSTR use the photo button to open the photo sign
 * screen instead.
 */
package com.weldano.sunmobile.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.train.TrainActionImpl;
import com.weldano.sunmobile.model.api.TrainClassDetailApiResponse;
import com.weldano.sunmobile.model.api.TrainClassSignApiResponse;
import com.weldano.sunmobile.train.adapter.TrainClassDetailAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.PermissionHelper;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;
import com.weldano.sunmobile.zxing.activity.CaptureActivity;

public class TrainClassDetailActivity extends BaseActivityWithTop {

    private final static String TAG = "TrainClassDetailActivity";
    /**
     * Widgets filled by the matching view binder by layout id; the methods here use them without
     * null checks, so binding must have run first.
     */
    RelativeLayout mRlParentTrain;
    CoordinatorLayout mCoordinatorlayout;
    AppBarLayout mAppbarlayout;
    TextView mTvNameTrain;
    TextView mTvDateTrain;
    TextView mTvSelectIntroTrain;
    ImageView mIvTrainImg;
    PagerSlidingTabStrip mTabPagerTrain;
    ViewPager mVpContentTrain;
    ImageView mBtnTackPic;
    ImageView mBtnSignIn;

    private TrainClassDetailAdapter mTrainDetailAdapter;
    private TrainActionImpl mActionImpl;
    /**
     * Role code from the intent extra "role", where an absent or empty extra becomes "LRN"; it
     * decides which buttons show, what the photo button does and whether the top-right entry opens
     * anything.
     */
    private String mTrainRole;
    /**
     * Course id from the intent, with -1 meaning none was passed; then no detail request is made,
     * yet clicks still forward -1 to the next screen.
     */
    private int mCourseId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.train_act_detail;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.train_detail_title);

        mTrainRole = getIntent().getStringExtra("role");
        if (StrUtil.isEmpty(mTrainRole)) {
            mTrainRole = "LRN";
        }

        // The top-right icon is set up for every role; only MSTR hides it again below.
        setTopRight1Img(R.drawable.train_schedule_sign, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);

        // 根据角色显示对应UI，是否显示签到按钮，是否显示拍照按钮
        if ("MSTR".equals(mTrainRole)) {
            // 不显示签到按钮及右上角入口
            mBtnSignIn.setVisibility(View.GONE);
            setTopRight1Visible(false);
        } else if ("INSTR".equals(mTrainRole)) {
            // 签到按钮可点击
            mBtnSignIn.setOnClickListener(this);
        } else {
            // 学员角色，隐藏签到，显示重新签到
            mBtnSignIn.setVisibility(View.GONE);
            mBtnTackPic.setImageResource(R.drawable.train_btn_resignin);
        }

        // The photo button gets a listener for all roles, while the sign button only has a
        // listener for INSTR and is hidden for every other role.
        mBtnTackPic.setOnClickListener(this);

        // initMainView creates the pager adapter that getData's success callback writes into, so
        // it must run before any detail response arrives.
        initMainView();

        // 注册EventBus
        registerEventBus();
    }

    @Override
    public void initData() {
        // 检查相机权限
        PermissionHelper.verifyCameraPermissions(this);

        mCourseId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, -1);
        mActionImpl = new TrainActionImpl(getApplicationContext());

        getData();
    }

    private void getData() {
        // A missing course id skips the request entirely, leaving the header at its layout
        // defaults.
        if (mCourseId != -1) {
            mActionImpl.getTrainClassDetail(mCourseId, new IApiCallbackListener<TrainClassDetailApiResponse>() {
                @Override
                public void onSuccess(TrainClassDetailApiResponse data) {
                    // Only a response code of 0 counts as success; any other code, and a failed
                    // call, leave the screen unchanged without a message.
                    if (data.getCode() == 0) {
                        updateUI(data);
                        mTrainDetailAdapter.setCourseDetailEntity(data);
                    }
                }

                @Override
                public void onFailure(String errCode, String errMsg) {

                }
            });
        }
    }

    private void initMainView() {
        // vp内容界面
        // 1.获取Tab数组
        final String[] tabTitles = getResources().getStringArray(R.array.train_detail_tab_title);
        // 2.生成Adapter
        mTrainDetailAdapter = new TrainClassDetailAdapter(getSupportFragmentManager(), tabTitles, mTrainRole);
        mVpContentTrain.setAdapter(mTrainDetailAdapter);
        // Keeps up to two pages on each side of the shown one alive, so switching tabs does not
        // rebuild their fragments.
        mVpContentTrain.setOffscreenPageLimit(2);
        // 3.设置ViewPager和tab联动
        mTabPagerTrain.setViewPager(mVpContentTrain);
    }


    /**
     * 更新UI
     */
    private void updateUI(TrainClassDetailApiResponse data) {
        if (data != null) {
            mTvNameTrain.setText(data.getCourseName());

            // Both dates are cut to the text before their first space by getDateFormat, then
            // placed into the train_detail_date template as start and end.
            String startDate = getDateFormat(data.getStartDate());
            String endDate = getDateFormat(data.getEndDate());
            String dateStr = getString(R.string.train_detail_date, startDate,
                    endDate);
            mTvDateTrain.setText(dateStr);

            // The intro link only becomes clickable once details have loaded, so tapping it
            // earlier does nothing.
            mTvSelectIntroTrain.setOnClickListener(this);

            ImageLoad.getInstance().displayImage(getApplicationContext(), mIvTrainImg, data.getCourseImg(), R.drawable.include_course_default, R.drawable.include_course_default);
        }
    }

    private String getDateFormat(String date) {
        // Returns the part before the first space, so "A B" becomes "A"; text without a space
        // comes back whole and null becomes an empty string.
        return (date == null) ? "" : date.split(" ")[0];
    }

    // 右上角点击事件
    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 跳转到全部签到界面
                if (!"MSTR".equals(mTrainRole)) {
                    // MSTR is excluded again here even though its icon is hidden, so that role
                    // never reaches TrainSignActivity.
                    Intent intent = new Intent(getApplicationContext(), TrainSignActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID, mCourseId);
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * 二维码扫描返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reacts to any request code, since both scanner launches use 0; a cancelled scan, or any
        // result other than RESULT_OK, is ignored.
        if (resultCode == RESULT_OK) {
            Bundle bundle = intent.getExtras();
            // 扫描到的内容
            String value = bundle.getString("result");
            //截取二维码携带的课程ID
            assert value != null;
            // The course id is whatever follows the last "~": for "p~in~15" that is "15", and with
            // no "~" lastIndexOf gives -1, so the whole text is used.
            String scannedCourseId = value.substring(value.lastIndexOf("~") + 1, value.length());

            // The comparison is textual against the current id, so the scan must carry exactly the
            // same digits; a mismatch shows a toast and sends nothing.
            if (!String.valueOf(mCourseId).equals(scannedCourseId)) {
                ToastUtil.showToast(this, "该二维码与当前培训班信息不符");
                return;
            }

            // The direction becomes "in" when the text contains "in" anywhere, as in "p~in~15";
            // otherwise it stays "out".
            String signInOrOut = "out";
            //签到还是签出
            if (value.contains("in")) {
                signInOrOut = "in";
            }
            MyLog.a(value);
            // The full scanned text is sent with the course id and direction; the server's
            // description is shown whenever it is non-empty, whatever the code, and a failure
            // falls back to a fixed retry message when no error text comes back.
            mActionImpl.saveTrainClass(mCourseId, value, signInOrOut, "", 0.0, 0.0, new IApiCallbackListener<TrainClassSignApiResponse>() {
                @Override
                public void onSuccess(TrainClassSignApiResponse data) {
                    if (data.getCode() == 0) {
                    }

                    if (!StrUtil.isEmpty(data.getCodeDesc())) {
                        ToastUtil.showToast(getApplicationContext(), data.getCodeDesc());
                    }

                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    ToastUtil.showToast(getApplicationContext(), StrUtil.isEmpty(errMsg) ? "签到失败，请重试" : errMsg);
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initWidget, so the activity stops receiving
        // events once destroyed.
        super.onDestroy();

        // 解绑EventBus
        unregisterEventBus();
    }

    @Override
    public void onWidgetClick(View v) {
        Intent intent;

        switch (v.getId()) {
            //培训班简介
            case R.id.tv_select_intro_train:
                intent = new Intent(getApplicationContext(), TrainClassIntroActivity.class);
                intent.putExtra(AppConstants.ACTIVITY_ID, mCourseId);
                startActivity(intent);
                break;
            case R.id.btn_tack_pic:
                // MSTR and INSTR open the photo sign screen; every other role, including the
                // default LRN, launches the scanner for a result that onActivityResult handles.
                if ("MSTR".equals(mTrainRole) || "INSTR".equals(mTrainRole)) {
                    // 拍照打卡统一调用
                    intent = new Intent(getApplicationContext(), TrainTakePicActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID, mCourseId);
                    startActivity(intent);
                } else {
                    //调用二维码识别
                    Intent openCameraIntent = new Intent(TrainClassDetailActivity.this, CaptureActivity.class);
                    startActivityForResult(openCameraIntent, 0);
                }
                break;
            case R.id.btn_sign_in:
                // The sign button, only clickable for INSTR, always goes to the scanner.
                Intent openCameraIntent = new Intent(TrainClassDetailActivity.this, CaptureActivity.class);
                startActivityForResult(openCameraIntent, 0);
                break;
            default:
                break;
        }
    }

}
