/*
 * Butter Knife binder for StudyCourseActivity. bind looks up pager_tabs and vp_context in the
 * source and assigns them to the target's package-private fields, failing if either view is
 * missing. unbind sets both fields back to null.
 */
package com.weldano.sunmobile.study;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class StudyCourseActivity$$ViewBinder<T extends com.weldano.sunmobile.study.StudyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
  }

  @Override
  public void unbind(T target) {
    target.pagerTabs = null;
    target.vpContext = null;
  }
}
