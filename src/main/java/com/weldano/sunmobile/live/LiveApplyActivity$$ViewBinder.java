/*
 * Wires the layout views of LiveApplyActivity into its package-private fields through ButterKnife:
 * bind looks up each required view by resource id in the given source and casts it to the field's
 * declared type, and unbind clears the same eleven fields. bind has to run after the layout is
 * inflated and before the activity reads those fields. The quoted field names are only
 * descriptions the finder uses when it reports a failed lookup or cast.
 */
package com.weldano.sunmobile.live;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LiveApplyActivity$$ViewBinder<T extends com.weldano.sunmobile.live.LiveApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each found view until castView narrows it to the type of the field
    // it is assigned to, such as Button, TextView, EditText or ImageView.
    View view;
    // findRequiredView fails with the quoted description rather than returning null when the id is
    // absent, so every field below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.btn_identifyCommit, "field 'btnIdentifyCommit'");
    target.btnIdentifyCommit = finder.castView(view, R.id.btn_identifyCommit, "field 'btnIdentifyCommit'");
    view = finder.findRequiredView(source, R.id.et_liveIdentityAcountName, "field 'etLiveIdentityAcountName'");
    target.etLiveIdentityAcountName = finder.castView(view, R.id.et_liveIdentityAcountName, "field 'etLiveIdentityAcountName'");
    view = finder.findRequiredView(source, R.id.et_liveIdentityRealName, "field 'etLiveIdentityRealName'");
    target.etLiveIdentityRealName = finder.castView(view, R.id.et_liveIdentityRealName, "field 'etLiveIdentityRealName'");
    view = finder.findRequiredView(source, R.id.et_liveIdentityPhone, "field 'etLiveIdentityPhone'");
    target.etLiveIdentityPhone = finder.castView(view, R.id.et_liveIdentityPhone, "field 'etLiveIdentityPhone'");
    view = finder.findRequiredView(source, R.id.et_liveIdentifyId, "field 'etLiveIdentifyId'");
    target.etLiveIdentifyId = finder.castView(view, R.id.et_liveIdentifyId, "field 'etLiveIdentifyId'");
    view = finder.findRequiredView(source, R.id.et_time_open, "field 'etTimeOpen'");
    target.etTimeOpen = finder.castView(view, R.id.et_time_open, "field 'etTimeOpen'");
    view = finder.findRequiredView(source, R.id.et_time_end, "field 'etTimeEnd'");
    target.etTimeEnd = finder.castView(view, R.id.et_time_end, "field 'etTimeEnd'");
    view = finder.findRequiredView(source, R.id.et_theme, "field 'etTheme'");
    target.etTheme = finder.castView(view, R.id.et_theme, "field 'etTheme'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.ll_result, "field 'llResult'");
    target.llResult = finder.castView(view, R.id.ll_result, "field 'llResult'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
    target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the activity stops holding view references; the
    // fields must be bound again before they are used.
    target.btnIdentifyCommit = null;
    target.etLiveIdentityAcountName = null;
    target.etLiveIdentityRealName = null;
    target.etLiveIdentityPhone = null;
    target.etLiveIdentifyId = null;
    target.etTimeOpen = null;
    target.etTimeEnd = null;
    target.etTheme = null;
    target.tvResult = null;
    target.llResult = null;
    target.ivState = null;
  }
}
