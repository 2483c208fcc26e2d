/*
 * Butter Knife binder that finds the RecyclerView in StudyInfoDescFragment's view, assigns it to
 * the recyclerview field and sets that field back to null on unbind.
 */
package com.weldano.sunmobile.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class StudyInfoDescFragment$$ViewBinder<T extends StudyInfoDescFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
