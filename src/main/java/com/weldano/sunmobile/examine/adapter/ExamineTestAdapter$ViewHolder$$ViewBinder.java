/*
 * Fills the name, state and date TextView fields of the test row holder from views found by id in
 * the given source, and nulls them on unbind so the holder stops referencing those views.
 */
package com.weldano.sunmobile.examine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ExamineTestAdapter$ViewHolder$$ViewBinder<T extends ExamineTestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required and then cast to TextView, with the quoted field name used to label
    // the field if either step fails.
    view = (View) finder.findRequiredView(source, R.id.tv_examine_name, "field 'tvExamineName'");
      target.tvExamineName = (TextView) finder.castView(view, R.id.tv_examine_name, "field 'tvExamineName'");
    view = (View) finder.findRequiredView(source, R.id.tv_examine_state, "field 'tvExamineState'");
      target.tvExamineState = (TextView) finder.castView(view, R.id.tv_examine_state, "field 'tvExamineState'");
    view = (View) finder.findRequiredView(source, R.id.tv_examine_date, "field 'tvExamineDate'");
      target.tvExamineDate = (TextView) finder.castView(view, R.id.tv_examine_date, "field 'tvExamineDate'");
  }

  @Override
  public void unbind(T target) {
    target.tvExamineName = null;
    target.tvExamineState = null;
    target.tvExamineDate = null;
  }
}
