package com.weldano.sunmobile.main;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements a_2.b_2<T> {
  @Override public void bind(a_2.a_3 finder, T target, Object source) {
    View view;
    view = finder.a(source, R.id.login_ll_ip, "field 'loginLlIp'");
    target.loginLlIp = finder.a(view, R.id.login_ll_ip, "field 'loginLlIp'");
    view = finder.a(source, R.id.login_et_ip, "field 'loginEtIp'");
    target.loginEtIp = finder.a(view, R.id.login_et_ip, "field 'loginEtIp'");
    view = finder.a(source, R.id.login_tv_sure, "field 'loginTvSure'");
    target.loginTvSure = finder.a(view, R.id.login_tv_sure, "field 'loginTvSure'");
    view = finder.a(source, R.id.login_iv_logo, "field 'loginIvLogo'");
    target.loginIvLogo = finder.a(view, R.id.login_iv_logo, "field 'loginIvLogo'");
    view = finder.a(source, R.id.login_iv_user, "field 'loginIvUser'");
    target.loginIvUser = finder.a(view, R.id.login_iv_user, "field 'loginIvUser'");
    view = finder.a(source, R.id.login_et_username, "field 'loginEtUsername'");
    target.loginEtUsername = finder.a(view, R.id.login_et_username, "field 'loginEtUsername'");
    view = finder.a(source, R.id.login_iv_password, "field 'loginIvPassword'");
    target.loginIvPassword = finder.a(view, R.id.login_iv_password, "field 'loginIvPassword'");
    view = finder.a(source, R.id.login_et_password, "field 'loginEtPassword'");
    target.loginEtPassword = finder.a(view, R.id.login_et_password, "field 'loginEtPassword'");
    view = finder.a(source, R.id.login_rl_input, "field 'loginRlInput'");
    target.loginRlInput = finder.a(view, R.id.login_rl_input, "field 'loginRlInput'");
    view = finder.a(source, R.id.login_bt_login, "field 'loginBtLogin'");
    target.loginBtLogin = finder.a(view, R.id.login_bt_login, "field 'loginBtLogin'");
    view = finder.a(source, R.id.login_tv_toregister, "field 'loginTvToregister'");
    target.loginTvToregister = finder.a(view, R.id.login_tv_toregister, "field 'loginTvToregister'");
    view = finder.a(source, R.id.login_tv_resetPwd, "field 'loginTvResetPwd'");
    target.loginTvResetPwd = finder.a(view, R.id.login_tv_resetPwd, "field 'loginTvResetPwd'");
  }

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
