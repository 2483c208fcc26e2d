/*
 * Looks up the holder's fill-in EditText by id and casts it into etTestWord; unbind sets the field
 * back to null.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MapExamTestAnswerFragment$WordViewHolder$$ViewBinder<T extends MapExamTestAnswerFragment.WordViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The layout id differs from the field name; the message string names etTestWord so a failure
    // points at the field.
    view = finder.findRequiredView(source, R.id.et_test_qaetid, "field 'etTestWord'");
    target.etTestWord = finder.castView(view, R.id.et_test_qaetid, "field 'etTestWord'");
  }

  @Override public void unbind(T target) {
    target.etTestWord = null;
  }
}
