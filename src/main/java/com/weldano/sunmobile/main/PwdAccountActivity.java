/*
 * Starts password recovery. The user enters an account name and types the code drawn by a
 * VerificationCodeView, and getValue checks that code locally before any request goes out. On
 * confirm, getSecurityOwn is called for the account. A non-empty result stores a new login user
 * with that name in AppConstants, opens PwdCheckActivity with the data as JSON and closes this
 * screen; an empty result shows a toast. Tapping the code view clears the typed code and draws a
 * new one.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.widget.VerificationCodeView;
import com.weldano.sunmobile.model.api.SecurityListApiResponse;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

/**
 * 忘记密码界面
 */
public class PwdAccountActivity extends BaseActivityWithTop {

    EditText etAccount;
    EditText etCode;
    VerificationCodeView verifycodeview;
    TextView tvSure;

    /**
     * Created in initData and used by the confirm click to send the request.
     */
    AppActionImpl appAction;
    /**
     * Set by getValue; the success callback reads account again, so it holds whatever getValue
     * stored last.
     */
    String code,account;

    @Override
    protected int getLayoutId() {
        return R.layout.main_act_pwdaccount;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        appAction = new AppActionImpl(this);
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.pwd_find_title);
        // The activity is the click listener for the confirm text and the code view, and
        // onWidgetClick switches on their ids.
        tvSure.setOnClickListener(this);

        verifycodeview.setOnClickListener(this);
        // Draws a first code so the user has something to type before any tap.
        verifycodeview.refreshCode();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.verifycodeview:
                // The old entry is cleared because it cannot match the freshly drawn code.
                etCode.getText().clear();
                verifycodeview.refreshCode();
                break;
            case R.id.tv_sure:
                if (getValue()) {
                    appAction.getSecurityOwn(account, new IApiCallbackListener<SecurityListApiResponse>() {
                        @Override
                        public void onSuccess(SecurityListApiResponse response) {
                            dismissDialog();
                            // A null or empty list ends in the no-security-data toast, and the
                            // user stays on this screen.
                            if (response.getData() != null && response.getData().size() != 0) {
                                AppConstants.loginUserEntity = new UserEntity();
                                AppConstants.loginUserEntity.setLoginName(account);
                                // The list is serialized with Gson and passed as the string extra
                                // securityList, with isForget set to true.
                                final String securityList = new Gson().toJson(response.getData());
                                startActivity(new Intent(getApplicationContext(), PwdCheckActivity.class)
                                        .putExtra("isForget", true)
                                        .putExtra("securityList", securityList));
                                finish();
                            } else {
                                ToastUtil.showToast(PwdAccountActivity.this, R.string.pwd_no);
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            // The server message is shown only when it is non-empty; the dialog is
                            // dismissed either way.
                            if (!StrUtil.isEmpty(msg)) {
                                ToastUtil.showToast(PwdAccountActivity.this, msg);
                            }
                            dismissDialog();
                        }
                    });
                }
                break;
        }
    }

    private boolean getValue() {
        account = etAccount.getText().toString().trim();
        code = etCode.getText().toString().trim();
        String verCode = verifycodeview.getvCode().toLowerCase();
        // Checks run in a fixed order (account, code, then match), and only the first failure is
        // toasted; for example, an empty account with a wrong code shows just the account hint.
        if (StrUtil.isEmpty(account)) {
            ToastUtil.showToast(this, R.string.main_login_namehint);
            return false;
        }
        if (StrUtil.isEmpty(code)) {
            ToastUtil.showToast(this, R.string.pwd_code);
            return false;
        }
        // the verification code is compared without regard to case
        if (!code.equalsIgnoreCase(verCode)) {
            ToastUtil.showToast(this, R.string.pwd_code_err);
            return false;
        }
        return true;
    }
}
