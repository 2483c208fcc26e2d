/*
 * Connects the views of a RegisterActivity to its thirteen view fields and later clears them. bind
 * looks up each field's view by its resource id in source, casts it to the field's declared type
 * and stores it on target. unbind sets the same thirteen fields back to null. The two methods work
 * as a pair, so a field added to one must be added to the other, and bind must run before any
 * activity code reads these fields.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
   /**
    * Repeats the same lookup-and-cast step once per field, in declaration order, so after a normal
    * return every listed field is non-null.
    */
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
      // findRequiredView treats the view as mandatory: when the id is absent from source it fails
      // with an error built from the description string, here naming field registerRlMain, rather
      // than leaving the field null. castView then turns the generic View into the field's type
      // and reports the same id and description if the view is of another type. On each line the
      // id, the description and the target field must therefore match.
      target.registerRlMain = finder.castView(finder.<View>findRequiredView(source, R.id.register_rl_main,
                                                                            "field 'registerRlMain'"),
                                              R.id.register_rl_main, "field 'registerRlMain'");
      target.registerTvUsername = finder.castView(finder.<View>findRequiredView(source, R.id.register_tv_username,
                                                                                "field 'registerTvUsername'"),
                                                  R.id.register_tv_username, "field 'registerTvUsername'");
      target.registerEtUsername = finder.castView(finder.<View>findRequiredView(source, R.id.register_et_username,
                                                                                "field 'registerEtUsername'"),
                                                  R.id.register_et_username, "field 'registerEtUsername'");
      target.registerTvPwd = finder.castView(finder.<View>findRequiredView(source, R.id.register_tv_pwd,
                                                                           "field 'registerTvPwd'"),
                                             R.id.register_tv_pwd, "field 'registerTvPwd'");
      target.registerEtPwd = finder.castView(finder.<View>findRequiredView(source, R.id.register_et_pwd,
                                                                           "field 'registerEtPwd'"),
                                             R.id.register_et_pwd, "field 'registerEtPwd'");
      target.registerIvSeepwd = finder.castView(finder.<View>findRequiredView(source, R.id.register_iv_seepwd,
                                                                              "field 'registerIvSeepwd'"),
                                                R.id.register_iv_seepwd, "field 'registerIvSeepwd'");
      target.registerTvPwdreply = finder.castView(finder.<View>findRequiredView(source, R.id.register_tv_pwdreply,
                                                                                "field 'registerTvPwdreply'"),
                                                  R.id.register_tv_pwdreply, "field 'registerTvPwdreply'");
      target.registerEtPwdreply = finder.castView(finder.<View>findRequiredView(source, R.id.register_et_pwdreply,
                                                                                "field 'registerEtPwdreply'"),
                                                  R.id.register_et_pwdreply, "field 'registerEtPwdreply'");
      target.registerIvSeepwdreply = finder.castView(finder.<View>findRequiredView(source, R.id.register_iv_seepwdreply,
                                                                                   "field 'registerIvSeepwdreply'"),
                                                     R.id.register_iv_seepwdreply, "field 'registerIvSeepwdreply'");
      target.registerBtToregister = finder.castView(finder.<View>findRequiredView(source, R.id.register_bt_toregister,
                                                                                  "field 'registerBtToregister'"),
                                                    R.id.register_bt_toregister, "field 'registerBtToregister'");
      // These resource ids mix case (register_btn_getAuthCorde, register_et_authCode), so they
      // must be spelled exactly as the names in the R class.
      target.registerBtnGetAuthCorde = finder.castView(finder.<View>findRequiredView(source,
                                                                                     R.id.register_btn_getAuthCorde,
                                                                                     "field 'registerBtnGetAuthCorde'"),
                                                       R.id.register_btn_getAuthCorde, "field 'registerBtnGetAuthCorde'");
      target.registerEtAuthCode = finder.castView(finder.<View>findRequiredView(source, R.id.register_et_authCode,
                                                                                "field 'registerEtAuthCode'"),
                                                  R.id.register_et_authCode, "field 'registerEtAuthCode'");
      target.registerTvSecond = finder.castView(finder.<View>findRequiredView(source, R.id.register_tv_second,
                                                                              "field 'registerTvSecond'"),
                                                R.id.register_tv_second, "field 'registerTvSecond'");
   }

   /**
    * Clears all thirteen references so the target no longer points at its views once unbinding is
    * done; reading any of these fields afterwards gives null.
    */
   @Override
   public void unbind(final T target) {
      target.registerRlMain = null;
      target.registerTvUsername = null;
      target.registerEtUsername = null;
      target.registerTvPwd = null;
      target.registerEtPwd = null;
      target.registerIvSeepwd = null;
      target.registerTvPwdreply = null;
      target.registerEtPwdreply = null;
      target.registerIvSeepwdreply = null;
      target.registerBtToregister = null;
      target.registerBtnGetAuthCorde = null;
      target.registerEtAuthCode = null;
      target.registerTvSecond = null;
   }
}
