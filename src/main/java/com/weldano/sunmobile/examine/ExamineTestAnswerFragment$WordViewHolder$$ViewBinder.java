package com.weldano.sunmobile.examine;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Binds etTestWord from id et_test_qaetid in examine_exam_word; getWordOption reads and edits the
 * answer through it.
 */
public class ExamineTestAnswerFragment$WordViewHolder$$ViewBinder<T extends ExamineTestAnswerFragment.WordViewHolder> implements a_2.b_2<T> {
  @Override public void bind(final a_2.a_3 finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.et_test_qaetid, "field 'etTestWord'");
    target.etTestWord = finder.a(view, R.id.et_test_qaetid, "field 'etTestWord'");
  }

  @Override public void unbind(T target) {
    target.etTestWord = null;
  }
}
