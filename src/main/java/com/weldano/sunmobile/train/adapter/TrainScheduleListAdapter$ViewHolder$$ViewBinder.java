/*
 * Wires the five schedule TextViews of a TrainScheduleListAdapter row holder to their views by
 * resource id, and unbind clears them again. bind must run before the adapter fills the row.
 * findRequiredView fails when an id is absent from the source, and castView converts each found
 * View to the field's type.
 */
package com.weldano.sunmobile.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class TrainScheduleListAdapter$ViewHolder$$ViewBinder<T extends TrainScheduleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: look the required view up by id, then cast it. The quoted field
    // name only appears in the failure message.
    view = finder.findRequiredView(source, R.id.tv_schedule_num, "field 'tvScheduleNum'");
    target.tvScheduleNum = finder.castView(view, R.id.tv_schedule_num, "field 'tvScheduleNum'");
    view = finder.findRequiredView(source, R.id.tv_schedule_theme, "field 'tvScheduleTheme'");
    target.tvScheduleTheme = finder.castView(view, R.id.tv_schedule_theme, "field 'tvScheduleTheme'");
    view = finder.findRequiredView(source, R.id.tv_schedule_teacher, "field 'tvScheduleTeacher'");
    target.tvScheduleTeacher = finder.castView(view, R.id.tv_schedule_teacher, "field 'tvScheduleTeacher'");
    view = finder.findRequiredView(source, R.id.tv_schedule_start, "field 'tvScheduleStart'");
    target.tvScheduleStart = finder.castView(view, R.id.tv_schedule_start, "field 'tvScheduleStart'");
    view = finder.findRequiredView(source, R.id.tv_schedule_end, "field 'tvScheduleEnd'");
    target.tvScheduleEnd = finder.castView(view, R.id.tv_schedule_end, "field 'tvScheduleEnd'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the holder let go of its views, so the holder must be bound
    // again before it is used.
    target.tvScheduleNum = null;
    target.tvScheduleTheme = null;
    target.tvScheduleTeacher = null;
    target.tvScheduleStart = null;
    target.tvScheduleEnd = null;
  }
}
