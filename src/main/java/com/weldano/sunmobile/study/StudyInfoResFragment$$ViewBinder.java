/*
 * Connects StudyInfoResFragment's recyclerview field to the layout view with id recyclerview in
 * bind, failing with a message naming the field if that view is missing, and sets the field back
 * to null in unbind.
 */
package com.weldano.sunmobile.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class StudyInfoResFragment$$ViewBinder<T extends com.weldano.sunmobile.study.StudyInfoResFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
  }
}
