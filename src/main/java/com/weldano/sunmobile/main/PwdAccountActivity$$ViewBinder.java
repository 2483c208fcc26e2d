/*
 * Binds the four views of PwdAccountActivity's layout by resource id: the account field, the code
 * field, the custom VerificationCodeView and the confirm text. Each is looked up as a required
 * view under source and cast to the field's declared type, and unbind nulls all four so the
 * activity stops referencing its views.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class PwdAccountActivity$$ViewBinder<T extends PwdAccountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.verifycodeview, "field 'verifycodeview'");
    target.verifycodeview = finder.castView(view, R.id.verifycodeview, "field 'verifycodeview'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
  }

  @Override public void unbind(T target) {
    target.etAccount = null;
    target.etCode = null;
    target.verifycodeview = null;
    target.tvSure = null;
  }
}
