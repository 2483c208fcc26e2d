/*
 * Butter Knife binder that finds the tab strip and view pager in StudyFragment's view, casts them
 * into its fields, and clears both fields on unbind.
 */
package com.weldano.sunmobile.study;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

public class StudyFragment$$ViewBinder<T extends StudyFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
  }

  @Override public void unbind(T target) {
    target.pagerTabs = null;
    target.vpContext = null;
  }
}
