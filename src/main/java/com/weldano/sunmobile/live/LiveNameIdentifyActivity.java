/*
 * Collects a real name, phone number, identity card number and a chosen indoor staff member,
 * validates them, and submits them for live-streaming identity verification. initWidget registers
 * the activity as click listener for the staff selector and both buttons. initData creates the
 * action object and fills in the logged-in account. Tapping the selector opens
 * LiveStaffSelActivity, whose result supplies backofficeId and the label text. Tapping commit
 * reads the fields, runs checkInput and, if it passes, calls liveSave and reveals the result panel
 * on success.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.IdcardValidator;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

/**
 * 功能：直播-身份认证
 */
public class LiveNameIdentifyActivity extends BaseActivityWithTop {
    TextView etLiveIdentityAcountName;
    EditText etLiveIdentityRealName;
    EditText etLiveIdentityPhone;
    EditText etLiveIdentifyId;
    TextView tvIdentifyIndoorStarf;
    Button btnIdentifyCommit;
    Button btnIdentifyBackToMain;
    View llIdentifyReuslt;
    // 账户名称
    private String accountName;
    private String realName;
    private String mobile;
    private String identity;
    // 室内员工id
    private int backofficeId = -1;
    private LiveActionImpl mLiveAction;

    @Override
    protected int getLayoutId() {
        return R.layout.live_act_name_identify;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(getResources().getString(R.string.live_real_name_identify));
        tvIdentifyIndoorStarf.setOnClickListener(this);
        btnIdentifyCommit.setOnClickListener(this);
        btnIdentifyBackToMain.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The action object must exist before any commit click, since the commit branch calls it.
        // The account field is then filled from the logged-in user entity.
        mLiveAction = new LiveActionImpl(this);
        // 账户名称EditText
        etLiveIdentityAcountName.setText(AppConstants.loginUserEntity.getUserAccount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // The request code is not checked. A missing id extra falls back to -1, which still
            // fails validation. A result that is not RESULT_OK, or that has no data, leaves the
            // previous selection untouched.
            backofficeId = data.getIntExtra(AppConstants.ACTIVITY_ID, -1);
            tvIdentifyIndoorStarf.setText(data.getStringExtra(AppConstants.ACTIVITY_CONTENT));
            MyLog.e(data.getStringExtra(AppConstants.ACTIVITY_CONTENT));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_identifyIndoorStarf:
                // 室内员工
                Intent intent = new Intent(this, LiveStaffSelActivity.class);
                // Request code 1000 is passed, but onActivityResult accepts any code as long as
                // the result is RESULT_OK with data.
                startActivityForResult(intent, 1000);
                break;
            case R.id.btn_identifyCommit:
                // 实名认证
                accountName = etLiveIdentityAcountName.getText().toString().trim();
                realName = etLiveIdentityRealName.getText().toString().trim();
                mobile = etLiveIdentityPhone.getText().toString().trim();
                identity = etLiveIdentifyId.getText().toString().trim();
                // The fields are re-read and trimmed on every tap, so checkInput always sees the
                // current text. Nothing is sent when it returns false.
                if (checkInput()) {
                    mLiveAction.liveSave(realName, mobile, identity, backofficeId, new IActionCallbackListener() {
                        @Override
                        public void onSuccess(Object data, Object... extras) {
                            // Success is the only outcome that changes the screen: the result
                            // panel is made visible.
                            llIdentifyReuslt.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure(String code, String result) {

                        }

                    });
                }
                break;
            case R.id.btn_identifyBackToMain:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks in a fixed order and toasts only the first failure: empty name, empty phone, a phone
     * that StrUtil.checkMobileNO rejects, empty ID, an ID that IdcardValidator rejects, then a
     * staff id below 1. For example, with a valid name, phone and ID but no staff chosen,
     * backofficeId is -1, so the last branch shows the staff-selection hint and returns false.
     */
    private boolean checkInput() {
        boolean flag = false;

        if (StrUtil.isEmpty(realName)) {
            ToastUtil.showToast(this, R.string.live_realname_hint);
        } else if (StrUtil.isEmpty(mobile)) {
            ToastUtil.showToast(this, R.string.live_phone_hint);
        } else if (!StrUtil.checkMobileNO(mobile)) {
            ToastUtil.showToast(this, R.string.live_phonecheck_hint);
        } else if (StrUtil.isEmpty(identity)) {
            ToastUtil.showToast(this, R.string.live_input_identify_id);
        } else if (!IdcardValidator.isValidatedAllIdcard(identity)) {
            ToastUtil.showToast(this, R.string.live_identifycheck);
        } else if (backofficeId == 0 || backofficeId < 1) {
            ToastUtil.showToast(this, R.string.live_select_indoor_starf);
        } else {
            flag = true;
        }
        return flag;
    }
}
