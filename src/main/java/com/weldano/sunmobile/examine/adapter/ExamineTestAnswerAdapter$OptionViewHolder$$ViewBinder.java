/*
 * Wires the six views of an option row into an option view holder. bind finds each view by id
 * under the source, lets the finder reject a missing one, and casts it into its field. unbind
 * nulls all six fields so the holder no longer references the row.
 */
package com.weldano.sunmobile.examine.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class ExamineTestAnswerAdapter$OptionViewHolder$$ViewBinder<T extends ExamineTestAnswerAdapter.OptionViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The first three views make up the option itself: its row container, the selection icon and
    // the label text.
    view = finder.findRequiredView(source, R.id.examine_ll_option, "field 'examineLlOption'");
    target.examineLlOption = finder.castView(view, R.id.examine_ll_option, "field 'examineLlOption'");
    view = finder.findRequiredView(source, R.id.examine_iv_option, "field 'examineIvOption'");
    target.examineIvOption = finder.castView(view, R.id.examine_iv_option, "field 'examineIvOption'");
    view = finder.findRequiredView(source, R.id.examine_tv_option, "field 'examineTvOption'");
    target.examineTvOption = finder.castView(view, R.id.examine_tv_option, "field 'examineTvOption'");
    // The last three make up the survey result bar: its container, the bar image whose layout
    // params the adapter replaces, and the percentage text.
    view = finder.findRequiredView(source, R.id.examine_ll_progress, "field 'examineLlProgress'");
    target.examineLlProgress = finder.castView(view, R.id.examine_ll_progress, "field 'examineLlProgress'");
    view = finder.findRequiredView(source, R.id.examine_iv_progress, "field 'examineIvProgress'");
    target.examineIvProgress = finder.castView(view, R.id.examine_iv_progress, "field 'examineIvProgress'");
    view = finder.findRequiredView(source, R.id.examine_tv_progress, "field 'examineTvProgress'");
    target.examineTvProgress = finder.castView(view, R.id.examine_tv_progress, "field 'examineTvProgress'");
  }

  /**
   * Nulls the same six fields that bind sets; keep both lists in step when a view is added.
   */
  @Override public void unbind(T target) {
    target.examineLlOption = null;
    target.examineIvOption = null;
    target.examineTvOption = null;
    target.examineLlProgress = null;
    target.examineIvProgress = null;
    target.examineTvProgress = null;
  }
}
