/*
 * Binds the sign-state image and the two text views of a TrainSignAdapter row holder by resource
 * id, failing through findRequiredView if any id is absent; unbind nulls all three so the holder
 * drops its views.
 */
package com.weldano.sunmobile.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class TrainSignAdapter$ViewHolder$$ViewBinder<T extends TrainSignAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each found view is then cast to the field's type, and the quoted name is used only in error
    // messages.
    view = finder.findRequiredView(source, R.id.iv_sign_state, "field 'ivSignState'");
    target.ivSignState = finder.castView(view, R.id.iv_sign_state, "field 'ivSignState'");
    view = finder.findRequiredView(source, R.id.tv_theme_schedule, "field 'tvThemeSchedule'");
    target.tvThemeSchedule = finder.castView(view, R.id.tv_theme_schedule, "field 'tvThemeSchedule'");
    view = finder.findRequiredView(source, R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'");
    target.tvStartTimeSchedule = finder.castView(view, R.id.tv_start_time_schedule, "field 'tvStartTimeSchedule'");
  }

  @Override
  public void unbind(T target) {
    target.ivSignState = null;
    target.tvThemeSchedule = null;
    target.tvStartTimeSchedule = null;
  }
}
