/*
 * Runs one of three password flows, picked by intent extras. Without extras the user changes the
 * password with the old, new and repeated values. With "isCheck" only the current password is
 * entered and verified before PwdProtectionActivity opens. With "isForget" a new password is set
 * without the old one. initData reads the flags and hides rows, and the confirm click dispatches
 * to submitForget, submitCheck or submit, with isForget taking priority. Both setting flows
 * validate the new password locally before calling the server, and on success loginOut clears the
 * session and restarts at LoginActivity.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.AppTraceTimer;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.main.PwdProtectionActivity;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.SecurityValiApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.AppManager;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 我的/修改密码
 */
public class ModifiedPasswordActivity extends BaseActivityWithTop {
    EditText mEtInputOriginal;//原始密码
    EditText mEtInputNew;//输入新密码
    EditText mEtInputAgainNew;//再次输入新密码
    TextView mTvModifiedOk;//确认或者密码修改成功
    ImageView mIvInputOriginal;//眼睛状态（原始密码）
    ImageView mIvInputNew;//眼睛状态（新密码）
    ImageView mIvInputAgainNew;//眼睛状态（再次新密码）
    TextView tvOld;
    LinearLayout llNew;
    LinearLayout llAgain;
    LinearLayout llOld;

    private IMineActionImpl mActionImpl;
    private AppActionImpl appAction;

    /**
     * Passed as the show argument of showOrHidePassword, so true shows plain text after a click.
     * The first click sets it to false and applies the password mask; the two fields below work
     * the same way.
     */
    private boolean isHiddenOriginal = true;
    private boolean isHiddenNew = true;
    private boolean isHiddenAgainNew = true;
    private boolean isForce = false;
    /**
     * Read from the "isCheck" extra, default false.
     */
    private boolean isCheck = false;//校验
    /**
     * Read from the "isForget" extra, default false.
     */
    private boolean isForget = false;//忘记原始密码

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_modified_password;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarBackText(getResources().getString(R.string.main_back));//顶部文字
        setTopBarTitle(getResources().getString(R.string.mine_modified_password));//修改密码

        isCheck = getIntent().getBooleanExtra("isCheck", false);
        isForget = getIntent().getBooleanExtra("isForget", false);

        // Check mode keeps only the old-password row, relabelled as a plain password prompt.
        if (isCheck) {
            setTopBarTitle(getResources().getString(R.string.pwd_password));
            tvOld.setText(R.string.main_pwd);
            mEtInputOriginal.setHint(R.string.pwd_input);
            mTvModifiedOk.setText(R.string.pwd_sure);
            llNew.setVisibility(View.GONE);
            llAgain.setVisibility(View.GONE);
        }

        // Forget mode hides the old-password row. If both extras are true, all three rows end up
        // hidden while the confirm click still goes to submitForget.
        if (isForget) {
            setTopBarTitle(getResources().getString(R.string.pwd_password));//密码
            mTvModifiedOk.setText(R.string.pwd_sure);
            llOld.setVisibility(View.GONE);
        }

        // Both action objects are only used by the click handlers.
        mActionImpl = new IMineActionImpl(this);
        appAction = new AppActionImpl(this);
    }

    @Override
    public void initWidget() {
        // The row containers get no listeners; only the icons and the confirm text react to
        // clicks.
        mIvInputOriginal.setOnClickListener(this);
        mIvInputNew.setOnClickListener(this);
        mIvInputAgainNew.setOnClickListener(this);
        mTvModifiedOk.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input_original:
                isHiddenOriginal = !isHiddenOriginal;
                // The selected state of the icon mirrors the flag and drives its look.
                mIvInputOriginal.setSelected(isHiddenOriginal);
                showOrHidePassword(mEtInputOriginal, isHiddenOriginal);
                break;
            case R.id.iv_input_new:
                isHiddenNew = !isHiddenNew;
                mIvInputNew.setSelected(isHiddenNew);
                showOrHidePassword(mEtInputNew, isHiddenNew);
                break;
            case R.id.iv_input_again_new:
                isHiddenAgainNew = !isHiddenAgainNew;
                mIvInputAgainNew.setSelected(isHiddenAgainNew);
                showOrHidePassword(mEtInputAgainNew, isHiddenAgainNew);
                break;
            case R.id.tv_modified_ok:
                // isForget is tested first, so it wins over isCheck.
                if (isForget) submitForget();
                else {
                    if (isCheck) submitCheck();
                    else submit();
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    private void submit() {
        // Values are trimmed, so leading and trailing spaces are neither checked nor sent.
        final String password = mEtInputOriginal.getText().toString().trim();
        final String newPassword = mEtInputNew.getText().toString().trim();
        String repeatNewPassword = mEtInputAgainNew.getText().toString().trim();
        // Checks run in order and the first failure shows its toast and stops. The repeat match is
        // tested last, after the character rules.
        if (StrUtil.isEmpty(password))//输入旧密码为空
            ToastUtil.showToast(getApplicationContext(), R.string.hint_input_password_null);
        else if (StrUtil.isEmpty(newPassword))//输入新密码为空
            ToastUtil.showToast(getApplicationContext(), R.string.hint_input_new_password_null);
        else if (password.equals(newPassword))//原始密码与新密码一致
            ToastUtil.showToast(getApplicationContext(), R.string.hint_input_same);
        else if (newPassword.length() < 8 || newPassword.length() > 20)//判断密码是否符合要求，密码长度：8-20位
            ToastUtil.showToast(getApplicationContext(), R.string.hint_input_length);
        else {
            // Anchored at both ends, so every character must be a digit, an ASCII letter or one of
            // the listed symbols. p1 to p4 are unanchored and each needs at least one digit,
            // lowercase letter, uppercase letter and symbol. Example: "Abcdefg1!" passes,
            // "abcdefg1!" fails for lack of an uppercase letter, and "Abc defg1!" fails p because
            // of its inner space.
            Pattern p = Pattern.compile("^[\\dA-Za-z~`!@#$%\\^\\&*\\(\\)_\\-+=|\\\\{}\\[\\]:;''\"\",.<>\\/\\?]+$");//数字,大写字母,小写字母,特殊符号
            Pattern p1 = Pattern.compile("[\\d]+");
            Pattern p2 = Pattern.compile("[a-z]+");
            Pattern p3 = Pattern.compile("[A-Z]+");
            Pattern p4 = Pattern.compile("[~`!@#$%\\^\\&*\\(\\)_\\-+=|\\\\{}\\[\\]:;''\"\",.<>\\/\\?]+");

            Matcher m = p.matcher(newPassword);
            Matcher m1 = p1.matcher(newPassword);
            Matcher m2 = p2.matcher(newPassword);
            Matcher m3 = p3.matcher(newPassword);
            Matcher m4 = p4.matcher(newPassword);
            // find(0) resets each matcher and searches from the start of the string.
            if (m.find(0) && m1.find(0) && m2.find(0) && m3.find(0) && m4.find(0)) {//数字,大写字母,小写字母,特殊符号
                if (newPassword.equals(repeatNewPassword))//判断两次密码是否相同
                    mActionImpl.updatePassword(password, newPassword, new IApiCallbackListener<ApiResponse>() {
                        @Override
                        public void onFailure(String status, String message) {
                            if (!StrUtil.isEmpty(message))
                                ToastUtil.showToast(getApplicationContext(), message);
                        }

                        @Override
                        public void onSuccess(ApiResponse response) {
                            // Only code 0 counts as success; other codes end silently. The toast
                            // uses the application context because loginOut has already finished
                            // every activity.
                            if (response.getCode() == 0) {
                                loginOut();
                                ToastUtil.showToast(getApplicationContext(), R.string.hint_modified_password_success);
                            }
                        }
                    });
                else ToastUtil.showToast(getApplicationContext(), R.string.hint_input_sure_password);
            } else ToastUtil.showToast(getApplicationContext(), R.string.hint_input_safe);
        }
    }

    /**
     * 密码校验
     */
    private void submitCheck() {
        final String password = mEtInputOriginal.getText().toString().trim();
        if (StrUtil.isEmpty(password))//输入旧密码为空
            ToastUtil.showToast(getApplicationContext(), R.string.hint_input_password_null);
        else {
            // Needs a logged-in user, because loginUserEntity is dereferenced for the login name.
            // The check type is sent as "PASSWORD".
            appAction.getSecurityValid(AppConstants.loginUserEntity.getLoginName(), "PASSWORD", password, new IApiCallbackListener<SecurityValiApiResponse>() {
                @Override
                public void onFailure(String status, String message) {
                    if (!StrUtil.isEmpty(message)) ToastUtil.showToast(ModifiedPasswordActivity.this, message);
                }

                @Override
                public void onSuccess(SecurityValiApiResponse response) {
                    // The server's description is shown whether or not the password was valid.
                    if (!StrUtil.isEmpty(response.getCodeDesc()))
                        ToastUtil.showToast(ModifiedPasswordActivity.this, response.getCodeDesc());
                    // Finishing after the start keeps Back from returning to this check screen.
                    if (response.isValidateResult()) {
                        startActivity(new Intent(getApplicationContext(), PwdProtectionActivity.class));
                        ModifiedPasswordActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * 忘记密码——修改密码
     */
    private void submitForget() {
        // The forget flow has no old password, so the empty-old and same-as-old checks are absent;
        // the new-password rules match submit.
        final String newPassword = mEtInputNew.getText().toString().trim();
        final String repeatNewPassword = mEtInputAgainNew.getText().toString().trim();
        if (StrUtil.isEmpty(newPassword))//输入新密码为空
            ToastUtil.showToast(getApplicationContext(), R.string.hint_input_new_password_null);
        else if (newPassword.length() < 8 || newPassword.length() > 20)//判断密码是否符合要求，密码长度：8-20位
            ToastUtil.showToast(getApplicationContext(), R.string.hint_input_length);
        else {
            Pattern p = Pattern.compile("^[\\dA-Za-z~`!@#$%\\^\\&*\\(\\)_\\-+=|\\\\{}\\[\\]:;''\"\",.<>\\/\\?]+$");//数字,大写字母,小写字母,特殊符号
            Pattern p1 = Pattern.compile("[\\d]+");
            Pattern p2 = Pattern.compile("[a-z]+");
            Pattern p3 = Pattern.compile("[A-Z]+");
            Pattern p4 = Pattern.compile("[~`!@#$%\\^\\&*\\(\\)_\\-+=|\\\\{}\\[\\]:;''\"\",.<>\\/\\?]+");

            Matcher m = p.matcher(newPassword);
            Matcher m1 = p1.matcher(newPassword);
            Matcher m2 = p2.matcher(newPassword);
            Matcher m3 = p3.matcher(newPassword);
            Matcher m4 = p4.matcher(newPassword);
            if (m.find(0) && m1.find(0) && m2.find(0) && m3.find(0) && m4.find(0)) {//数字,大写字母,小写字母,特殊符号
                if (newPassword.equals(repeatNewPassword))//判断两次密码是否相同
                    appAction.getSecurityPwd(newPassword, new IApiCallbackListener<ApiResponse>() {
                        @Override
                        public void onFailure(String status, String message) {
                            if (!StrUtil.isEmpty(message))
                                ToastUtil.showToast(getApplicationContext(), message);
                        }

                        @Override
                        public void onSuccess(ApiResponse response) {
                            if (response.getCode() == 0) {
                                loginOut();
                                ToastUtil.showToast(getApplicationContext(), R.string.hint_modified_password_success);
                            }
                        }
                    });
                else ToastUtil.showToast(getApplicationContext(), R.string.hint_input_sure_password);
            } else ToastUtil.showToast(getApplicationContext(), R.string.hint_input_safe);
        }
    }

    /**
     * 注销---
     */
    private void loginOut() {
        // The logout request is fired without waiting, and both callbacks ignore the result, so
        // the local sign-out below happens whatever the server answers.
        mActionImpl.logout(new IApiCallbackListener() {
            @Override
            public void onFailure(String status, String message) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
        AppTraceTimer.stopTimer();
        IMineActionImpl.cancelLogin(getApplicationContext());
        // Closes every activity AppManager tracks, including this one, before the login screen
        // opens.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // Starting from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the start.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isShowWelcome", true);
        getApplication().startActivity(intent);
    }

    /**
     * 点击小眼睛。显示或者隐藏密码
     */
    private void showOrHidePassword(EditText editText, boolean show) {
        // HideReturnsTransformationMethod shows the text as typed, and
        // PasswordTransformationMethod masks it.
        if (show)//如果选中，显示密码
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else//否则隐藏密码
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Requests a redraw so the new masking shows at once.
        editText.postInvalidate();
        CharSequence charSequence = editText.getText();
        // An EditText's text is an Editable and so a Spannable. Placing the selection at its
        // length keeps the cursor at the end after the switch.
        if (charSequence != null) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }
}
