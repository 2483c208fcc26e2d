/*
 * Binds twelve views of the login layout to the activity's fields by id, and sets every one of
 * them back to null on unbind. Each view is fetched with findRequiredView and then cast to its
 * field's type with castView. The string passed with each call names the field, so a missing id or
 * a wrong view class gives an error naming that field.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are set in order, so if one lookup fails, bind stops there and the later fields stay
   * unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_ll_ip, "field 'loginLlIp'");
    // castView checks the view against the declared field type, for example LinearLayout here, and
    // fails with the field name if the class does not match.
    target.loginLlIp = finder.castView(view, R.id.login_ll_ip, "field 'loginLlIp'");
    view = finder.findRequiredView(source, R.id.login_et_ip, "field 'loginEtIp'");
    target.loginEtIp = finder.castView(view, R.id.login_et_ip, "field 'loginEtIp'");
    view = finder.findRequiredView(source, R.id.login_tv_sure, "field 'loginTvSure'");
    target.loginTvSure = finder.castView(view, R.id.login_tv_sure, "field 'loginTvSure'");
    view = finder.findRequiredView(source, R.id.login_iv_logo, "field 'loginIvLogo'");
    target.loginIvLogo = finder.castView(view, R.id.login_iv_logo, "field 'loginIvLogo'");
    view = finder.findRequiredView(source, R.id.login_iv_user, "field 'loginIvUser'");
    target.loginIvUser = finder.castView(view, R.id.login_iv_user, "field 'loginIvUser'");
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'loginEtUsername'");
    target.loginEtUsername = finder.castView(view, R.id.login_et_username, "field 'loginEtUsername'");
    view = finder.findRequiredView(source, R.id.login_iv_password, "field 'loginIvPassword'");
    target.loginIvPassword = finder.castView(view, R.id.login_iv_password, "field 'loginIvPassword'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.castView(view, R.id.login_et_password, "field 'loginEtPassword'");
    view = finder.findRequiredView(source, R.id.login_rl_input, "field 'loginRlInput'");
    target.loginRlInput = finder.castView(view, R.id.login_rl_input, "field 'loginRlInput'");
    view = finder.findRequiredView(source, R.id.login_bt_login, "field 'loginBtLogin'");
    target.loginBtLogin = finder.castView(view, R.id.login_bt_login, "field 'loginBtLogin'");
    view = finder.findRequiredView(source, R.id.login_tv_toregister, "field 'loginTvToregister'");
    target.loginTvToregister = finder.castView(view, R.id.login_tv_toregister, "field 'loginTvToregister'");
    view = finder.findRequiredView(source, R.id.login_tv_resetPwd, "field 'loginTvResetPwd'");
    target.loginTvResetPwd = finder.castView(view, R.id.login_tv_resetPwd, "field 'loginTvResetPwd'");
  }

  /**
   * Drops all twelve references, so after this the activity no longer holds the views and any read
   * of these fields gives null.
   */
  @Override public void unbind(T target) {
    target.loginLlIp = null;
    target.loginEtIp = null;
    target.loginTvSure = null;
    target.loginIvLogo = null;
    target.loginIvUser = null;
    target.loginEtUsername = null;
    target.loginIvPassword = null;
    target.loginEtPassword = null;
    target.loginRlInput = null;
    target.loginBtLogin = null;
    target.loginTvToregister = null;
    target.loginTvResetPwd = null;
  }
}
