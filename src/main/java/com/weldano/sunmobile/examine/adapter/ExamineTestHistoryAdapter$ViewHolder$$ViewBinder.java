/*
 * Binds the four views of a test history row to its holder fields. Each id must exist under the
 * source or the finder fails, and the found view is cast to the field's type. unbind sets the four
 * fields back to null.
 */
package com.weldano.sunmobile.examine.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class ExamineTestHistoryAdapter$ViewHolder$$ViewBinder<T extends ExamineTestHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_test_date, "field 'tvTestDate'");
    target.tvTestDate = finder.castView(view, R.id.tv_test_date, "field 'tvTestDate'");
    view = finder.findRequiredView(source, R.id.tv_test_final_score, "field 'tvTestFinalScore'");
    target.tvTestFinalScore = finder.castView(view, R.id.tv_test_final_score, "field 'tvTestFinalScore'");
    view = finder.findRequiredView(source, R.id.tv_test_status, "field 'tvTestStatus'");
    target.tvTestStatus = finder.castView(view, R.id.tv_test_status, "field 'tvTestStatus'");
    // The jump icon is the view the history adapter shows or hides according to the result status.
    view = finder.findRequiredView(source, R.id.iv_test_jump, "field 'ivTestJump'");
    target.ivTestJump = finder.castView(view, R.id.iv_test_jump, "field 'ivTestJump'");
  }

  @Override public void unbind(T target) {
    target.tvTestDate = null;
    target.tvTestFinalScore = null;
    target.tvTestStatus = null;
    target.ivTestJump = null;
  }
}
