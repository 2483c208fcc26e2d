/*
 * Binds the holder for the free-text answer footer. bind finds the required view et_test_qaetid
 * and casts it into the EditText field etTestWord. unbind sets that field to null again.
 */
package com.weldano.sunmobile.examine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ExamineTestAnswerFragment$WordViewHolder$$ViewBinder<T extends ExamineTestAnswerFragment.WordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_test_qaetid, "field 'etTestWord'");
    target.etTestWord = finder.castView(view, R.id.et_test_qaetid, "field 'etTestWord'");
  }

  @Override public void unbind(T target) {
    target.etTestWord = null;
  }
}
