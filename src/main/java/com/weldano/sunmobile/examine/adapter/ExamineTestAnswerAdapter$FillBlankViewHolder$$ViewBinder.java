/*
 * Binds the three views of a fill-in-the-blank row to the fields of its view holder. bind looks up
 * each view id under the source, fails when one is absent, and casts the view into the matching
 * field. unbind clears the same three fields back to null.
 */
package com.weldano.sunmobile.examine.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class ExamineTestAnswerAdapter$FillBlankViewHolder$$ViewBinder<T extends ExamineTestAnswerAdapter.FillBlankViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.examine_ll_f, "field 'examineLlF'");
    target.examineLlF = finder.castView(view, R.id.examine_ll_f, "field 'examineLlF'");
    view = finder.findRequiredView(source, R.id.examine_tv_f, "field 'examineTvF'");
    target.examineTvF = finder.castView(view, R.id.examine_tv_f, "field 'examineTvF'");
    view = finder.findRequiredView(source, R.id.examine_et_f, "field 'examineEtF'");
    target.examineEtF = finder.castView(view, R.id.examine_et_f, "field 'examineEtF'");
  }

  /**
   * Clears every field that bind assigned, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.examineLlF = null;
    target.examineTvF = null;
    target.examineEtF = null;
  }
}
