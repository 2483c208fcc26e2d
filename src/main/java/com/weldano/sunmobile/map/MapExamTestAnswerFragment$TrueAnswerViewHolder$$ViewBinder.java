/*
 * Binds the footer holder's single text view, which shows the correct answer, to
 * tv_test_true_answer in the inflated footer layout and clears it on unbind.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MapExamTestAnswerFragment$TrueAnswerViewHolder$$ViewBinder<T extends MapExamTestAnswerFragment.TrueAnswerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing tv_test_true_answer id makes this lookup throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_test_true_answer, "field 'tvTestTrueAnswer'");
    target.tvTestTrueAnswer = finder.castView(view, R.id.tv_test_true_answer, "field 'tvTestTrueAnswer'");
  }

  @Override public void unbind(T target) {
    target.tvTestTrueAnswer = null;
  }
}
