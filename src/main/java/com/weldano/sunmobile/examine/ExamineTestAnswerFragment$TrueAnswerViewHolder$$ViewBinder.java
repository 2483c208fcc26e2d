package com.weldano.sunmobile.examine;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Binds tvTestTrueAnswer from id tv_test_true_answer in examine_test_footer; getShowTrueAnswer
 * then sets the colored answer text on it.
 */
public class ExamineTestAnswerFragment$TrueAnswerViewHolder$$ViewBinder<T extends ExamineTestAnswerFragment.TrueAnswerViewHolder> implements a_2.b_2<T> {
  @Override public void bind(final a_2.a_3 finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.tv_test_true_answer, "field 'tvTestTrueAnswer'");
    target.tvTestTrueAnswer = finder.a(view, R.id.tv_test_true_answer, "field 'tvTestTrueAnswer'");
  }

  @Override public void unbind(T target) {
    target.tvTestTrueAnswer = null;
  }
}
