/*
 * Butter Knife binder for StudyCourseContentsFragment. bind finds the parent and child
 * RecyclerViews by id and assigns them to the fragment's package-private fields, failing if either
 * view is missing from the layout. unbind sets both fields back to null so the fragment no longer
 * holds those views.
 */
package com.weldano.sunmobile.study;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class StudyCourseContentsFragment$$ViewBinder<T extends com.weldano.sunmobile.study.StudyCourseContentsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iten_rv_parent, "field 'mParentRecyclerview'");
    target.mParentRecyclerview = finder.castView(view, R.id.iten_rv_parent, "field 'mParentRecyclerview'");
    view = finder.findRequiredView(source, R.id.iten_rv_child, "field 'mChildRecyclerview'");
    target.mChildRecyclerview = finder.castView(view, R.id.iten_rv_child, "field 'mChildRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mParentRecyclerview = null;
    target.mChildRecyclerview = null;
  }
}
