/*
 * Binds the footer holder that shows the correct answer. bind finds the required text view
 * tv_test_true_answer and casts it into tvTestTrueAnswer. unbind clears that field after the
 * holder's views are no longer needed.
 */
package com.weldano.sunmobile.examine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ExamineTestAnswerFragment$TrueAnswerViewHolder$$ViewBinder<T extends ExamineTestAnswerFragment.TrueAnswerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_test_true_answer, "field 'tvTestTrueAnswer'");
    target.tvTestTrueAnswer = finder.castView(view, R.id.tv_test_true_answer, "field 'tvTestTrueAnswer'");
  }

  @Override public void unbind(T target) {
    target.tvTestTrueAnswer = null;
  }
}
