/*
 * Drives one screen used both to register an account and to reset a password, chosen by an int
 * intent extra. initData reads that mode and creates the action object and a Handler. initWidget
 * makes this activity the listener for four views whose ids onWidgetClick handles. A click there
 * either toggles password masking, or requests a verification code while a 60-tick countdown runs
 * on the Handler, or validates the four inputs with check and then calls register or resetPwd.
 * secondsLeft is shared between the countdown runnable and these clicks, and onDestroy removes
 * every pending Handler post.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.model.api.ApiResponse;
import com.weldano.sunmobile.model.api.VerifyCodeApiResponse;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivityWithTop{
	/**
	 * Set by the view binder in onCreate; null before that and after unbinding.
	 */
	RelativeLayout registerRlMain;
	TextView registerTvUsername;
	EditText registerEtUsername;
	TextView registerTvPwd;
	EditText registerEtPwd;
	ImageView registerIvSeepwd;
	TextView registerTvPwdreply;
	EditText registerEtPwdreply;
	ImageView registerIvSeepwdreply;
	Button registerBtToregister;
	Button registerBtnGetAuthCorde;
	EditText registerEtAuthCode;
	TextView registerTvSecond;


	/**
	 * Values of the AppConstants.ACTIVITY_TYPE extra; type picks the title, the server call on
	 * submit and the boolean sent with the code request.
	 */
	public static final int TYPE_RESET_PWD = 0;
	public static final int TYPE_REGISTER = 1;
	private int type;

	private AppActionImpl mAppAction;
	private Handler mHandler;

	/**
	 * Next number to display; counts down from 60 and is put back to 60 when it reaches 0.
	 */
	private int secondsLeft = 60;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.main_act_register;
	}

	@Override
	public void initData() {
		mAppAction = new AppActionImpl(this);
		mHandler = new Handler();
		// When the extra is absent, getIntExtra returns TYPE_REGISTER, so the screen defaults to
		// registration.
		type = getIntent().getIntExtra(AppConstants.ACTIVITY_TYPE, TYPE_REGISTER);
		if (type == TYPE_REGISTER) {
			setTopBarTitle(R.string.main_register_title);
		} else {
			setTopBarTitle(R.string.main_reset_pwd_title);
		}
	}

	@Override
	public void initWidget() {
		setTopBarBackText(R.string.main_back);
		registerBtToregister.setOnClickListener(this);
		registerIvSeepwd.setOnClickListener(this);
		registerIvSeepwdreply.setOnClickListener(this);
		registerBtnGetAuthCorde.setOnClickListener(this);
	}

	@Override
	public void onWidgetClick(View view) {
		switch (view.getId()) {
		case R.id.register_iv_seepwd:
			showOrHidePassword(registerEtPwd, registerIvSeepwd);
			break;

		case R.id.register_iv_seepwdreply:
			showOrHidePassword(registerEtPwdreply, registerIvSeepwdreply);
			break;

		// Inputs are trimmed before validation, so leading or trailing spaces in the password are
		// not part of what is sent.
		case R.id.register_bt_toregister:
			String phoneNum = this.registerEtUsername.getText().toString().trim();
			String password = this.registerEtPwd.getText().toString().trim();
			String repassword = this.registerEtPwdreply.getText().toString().trim();
			String authCode = this.registerEtAuthCode.getText().toString().trim();

			if (check(phoneNum, password, repassword, authCode)) {
				if (type == TYPE_REGISTER) {
					register(phoneNum, password, authCode);
				} else if (type == TYPE_RESET_PWD) {
					resetPwd(phoneNum, password, authCode);
				}
			}
			break;

		case R.id.register_btn_getAuthCorde:
			String phoneNo = this.registerEtUsername.getText().toString().trim();
			// The button is hidden and the counter shown before the request goes out, so it cannot
			// be tapped again until the countdown ends, whether or not the request succeeds.
			if (checkPhone(phoneNo)) {
				registerBtnGetAuthCorde.setVisibility(View.GONE);
				registerTvSecond.setVisibility(View.VISIBLE);
				mHandler.post(mCountdownRunnable);
				// Passes true in register mode and false in reset mode; on success only a response
				// code of 0 shows the sent toast, and any other code shows nothing.
				mAppAction.getVerifyCode(phoneNo, type == TYPE_REGISTER, new
							IActionCallbackListener<VerifyCodeApiResponse>() {

					@Override
					public void onFailure(String errorEvent, String message) {
						showErrorDialog(message);
					}

					@Override
					public void onSuccess(VerifyCodeApiResponse response, Object... args) {
						if (response.getCode() == 0) {
							ToastUtil.showToast(RegisterActivity.this.getApplicationContext(), R.string.main_register_authcodesend_hint);
						}
					}
				});
			}
			break;
		}
	}

	/**
	 * An instance field initializer, so the runnable exists before any click; it reads mHandler
	 * only when it runs, after initData.
	 */
	private Runnable mCountdownRunnable = new Runnable() {

		@Override
		public void run() {
			// Each run shows the current value, decrements it and posts itself again one second
			// later. Posted at 60, it shows 60, 59, … 1, and on the 61st run, about 60 seconds
			// after the first, it restores the button and resets the count for the next request.
			if (secondsLeft == 0) {
				registerBtnGetAuthCorde.setVisibility(View.VISIBLE);
				registerTvSecond.setVisibility(View.GONE);
				secondsLeft = 60;
				mHandler.removeCallbacks(mCountdownRunnable);
			} else {
				registerTvSecond.setText(String.valueOf(secondsLeft));
				secondsLeft--;
				mHandler.postDelayed(this, 1000);
			}
		}
	};

	/**
	 * 注册
	 */
	private void register(final String phoneNum, final String password, String authCode) {
		showProgressDialog(R.string.alert_register_ing);
		mAppAction.register(phoneNum, password, authCode, new IActionCallbackListener<ApiResponse>() {
			@Override
			public void onSuccess(ApiResponse response, Object... args) {
				dismissDialog();
				ToastUtil.showToast(RegisterActivity.this, response.getCodeDesc());
				//注册成功,转跳完善个人资料界面
				Intent intent = new Intent(RegisterActivity.this, CompleteInfoActivity.class);
				intent.putExtra("phone",phoneNum);
				startActivity(intent);
				RegisterActivity.this.finish();
			}

			@Override
			public void onFailure(String errorEvent, String message) {
				// A blank server message falls back to the generic failure string.
				if(StrUtil.isEmpty(message)) {
					showErrorDialog(R.string.alert_register_faile);
				} else {
					showErrorDialog(message);
				}
			}
		});
	}

	/**
	 * 重置密码
	 */
	private void resetPwd(String phoneNum, String password, String authCode) {
		showProgressDialog(R.string.alert_load_ing);
		mAppAction.resetPwd(phoneNum, password, authCode, new IActionCallbackListener<ApiResponse>() {

			@Override
			public void onSuccess(ApiResponse response, Object... args) {
				dismissDialog();
				ToastUtil.showToast(RegisterActivity.this, response.getCodeDesc());
				finish();
			}

			@Override
			public void onFailure(String errorEvent, String message) {
				if (StrUtil.isEmpty(message)) {
					showErrorDialog(R.string.alert_register_faile);
				} else {
					showErrorDialog(message);
				}
			}
		});
	}

	/**
	 * 显示或隐藏密码
	 */
	private void showOrHidePassword(EditText editText, ImageView eyeIcon) {
		// Compares against the shared singleton, so only text masked with
		// PasswordTransformationMethod.getInstance() counts as masked; any other method is treated
		// as visible and becomes masked.
		boolean isMasked = editText.getTransformationMethod() == PasswordTransformationMethod.getInstance();
		if (isMasked) {
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			eyeIcon.setImageResource(R.drawable.main_eye);
		} else {
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			eyeIcon.setImageResource(R.drawable.main_eye_hidden);
		}
		editText.postInvalidate();
		// Moves the cursor to the end of the text after the switch, so typing continues after the
		// last character.
		Editable editable = editText.getText();
		if (editable != null) {
			Selection.setSelection(editable, editable.length());
		}
	}

	/**
	 * 校验数据
	 */
	private boolean check(String phoneNum, String password, String repassword, String authCode) {
		// Checks the fields in a fixed order, shows a toast only for the first one that fails, and
		// returns true only if all pass. Example: a phone entry whose strLength is 10 and passes
		// userNameFilter, with a password whose strLength is 7, shows main_register_pwderror and
		// returns false without checking the repeat or the code.
		boolean isValid = false;
		int nameLen = StrUtil.strLength(phoneNum);
		if (nameLen == 0) {
			ToastUtil.showToast(this, R.string.main_register_phonehint);
		} else if (nameLen < 3 || nameLen > 20 || !StrUtil.userNameFilter(phoneNum)) {
			ToastUtil.showToast(this, R.string.main_register_nameerror);
		} else {
			int pwdLen = StrUtil.strLength(password);
			if (pwdLen == 0) {
				ToastUtil.showToast(this, R.string.main_register_pwdhint);
			} else {
				MyLog.e(StrUtil.hasSpecialCharacter(password) + "  " + StrUtil.isHasNumberAndLetter(password));
				// A password passes only with strLength 8 to 20 and both StrUtil checks true; the
				// phone field above needs strLength 3 to 20 and userNameFilter true.
				if (pwdLen < 8 || pwdLen > 20 || !StrUtil.hasSpecialCharacter(password) || !StrUtil.isHasNumberAndLetter(password)) {
					ToastUtil.showToast(this, R.string.main_register_pwderror);
				} else {
					if (StrUtil.strLength(repassword) == 0) {
						ToastUtil.showToast(this, R.string.main_register_pwdreplyhint);
					} else if (!password.equals(repassword)) {
						ToastUtil.showToast(this, R.string.main_register_repwderror);
					} else if (StrUtil.strLength(authCode) == 0) {
						ToastUtil.showToast(this, R.string.main_register_authcodehint);
					} else {
						isValid = true;
					}
				}
			}
		}
		return isValid;
	}

	/**
	 * Runs before a code is requested and validates the phone with isMobileNo, not the length and
	 * userNameFilter rules that check applies on submit.
	 */
	public boolean checkPhone(String phoneNum) {
		boolean isValid = false;
		int nameLen = StrUtil.strLength(phoneNum);
		if (nameLen == 0) {
			ToastUtil.showToast(this, R.string.main_register_phonehint);
		} else if(!StrUtil.isMobileNo(phoneNum)){
			ToastUtil.showToast(this, R.string.main_register_phoneerror);
		} else {
			isValid = true;
		}
		return isValid;
	}

	@Override
	protected int getTopBarId() {
		return R.layout.include_topbar_left;
	}


	@Override
	protected void onDestroy() {
		// Removes the countdown and any other post queued on this Handler, so no runnable updates
		// views after the activity is destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
