/*
 * Binds the agreement screen's six views to the fields of LiveAgreementActivity and releases them
 * on unbind.
 */
package com.weldano.sunmobile.live;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class LiveAgreementActivity$$ViewBinder<T extends LiveAgreementActivity> implements ViewBinder<T> {
  /**
   * Each id is looked up in source; a missing id makes findRequiredView fail with the field name
   * given here, and castView converts the view to the field's declared type.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView_Content, "field 'webViewContent'");
    target.webViewContent = finder.castView(view, R.id.webView_Content, "field 'webViewContent'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
    view = finder.findRequiredView(source, R.id.btn_identifynextStep, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_identifynextStep, "field 'btnNextStep'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    view = finder.findRequiredView(source, R.id.include_resultLayout, "field 'includeLayout'");
    // The included result layout is stored as a plain View, so no cast is needed.
    target.includeLayout = view;
    view = finder.findRequiredView(source, R.id.btn_identifyBackToMain, "field 'btnIdentifyBackToMain'");
    target.btnIdentifyBackToMain = finder.castView(view, R.id.btn_identifyBackToMain, "field 'btnIdentifyBackToMain'");
  }

  /**
   * Nulls every field set by bind, leaving the activity without view references.
   */
  @Override public void unbind(T target) {
    target.webViewContent = null;
    target.imgCheck = null;
    target.btnNextStep = null;
    target.llCheck = null;
    target.includeLayout = null;
    target.btnIdentifyBackToMain = null;
  }
}
