/*
 * Butterknife binder for the profile-completion screen. bind finds eight views by id in the
 * source, casts each one to the type of the matching field on the target, and stores it. unbind
 * sets the same eight fields back to null so the activity no longer holds its views.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class CompleteInfoActivity$$ViewBinder<T extends com.weldano.sunmobile.main.CompleteInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup is paired with a cast into the field named
    // in its message string.
    View view;
    // findRequiredView fails for any id that is not in the inflated layout, so every id used here
    // must exist there, and the message string names the field in that error.
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.et_completeInfo_name, "field 'etCompleteInfoName'");
    target.etCompleteInfoName = finder.castView(view, R.id.et_completeInfo_name, "field 'etCompleteInfoName'");
    view = finder.findRequiredView(source, R.id.et_completeInfo_phone, "field 'etCompleteInfoPhone'");
    target.etCompleteInfoPhone = finder.castView(view, R.id.et_completeInfo_phone, "field 'etCompleteInfoPhone'");
    view = finder.findRequiredView(source, R.id.rg_completeInfo_sex, "field 'rgCompleteInfoSex'");
    target.rgCompleteInfoSex = finder.castView(view, R.id.rg_completeInfo_sex, "field 'rgCompleteInfoSex'");
    view = finder.findRequiredView(source, R.id.tv_completeInfo_education, "field 'tvCompleteInfoEducation'");
    target.tvCompleteInfoEducation = finder.castView(view, R.id.tv_completeInfo_education, "field 'tvCompleteInfoEducation'");
    view = finder.findRequiredView(source, R.id.et_completeInfo_sign, "field 'etCompleteInfoSign'");
    target.etCompleteInfoSign = finder.castView(view, R.id.et_completeInfo_sign, "field 'etCompleteInfoSign'");
    view = finder.findRequiredView(source, R.id.tv_completeInfo_headhit, "field 'tvCompleteInfoHeadhit'");
    target.tvCompleteInfoHeadhit = finder.castView(view, R.id.tv_completeInfo_headhit, "field 'tvCompleteInfoHeadhit'");
    view = finder.findRequiredView(source, R.id.btn_completeInfo_upload, "field 'btnCompleteInfoUpload'");
    // The upload button field is the last one bound; adding a view means adding both a lookup and
    // a matching null in unbind.
    target.btnCompleteInfoUpload = finder.castView(view, R.id.btn_completeInfo_upload, "field 'btnCompleteInfoUpload'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released once the target is torn down.
    target.civHeadImg = null;
    target.etCompleteInfoName = null;
    target.etCompleteInfoPhone = null;
    target.rgCompleteInfoSex = null;
    target.tvCompleteInfoEducation = null;
    target.etCompleteInfoSign = null;
    target.tvCompleteInfoHeadhit = null;
    target.btnCompleteInfoUpload = null;
  }
}
