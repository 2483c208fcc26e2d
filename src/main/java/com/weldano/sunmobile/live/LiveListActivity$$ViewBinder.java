/*
 * Binds LiveListActivity's tab strip and view pager through ButterKnife. Both are required views,
 * so a layout missing either id fails during bind and the quoted field name appears in the error.
 * unbind sets both fields back to null, so the activity no longer holds the views.
 */
package com.weldano.sunmobile.live;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

public class LiveListActivity$$ViewBinder<T extends LiveListActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = (PagerSlidingTabStrip)finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    view = (View) finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = (ViewPager)finder.castView(view, R.id.vp_context, "field 'vpContext'");
  }

  @Override public void unbind(T target) {
    target.pagerTabs = null;
    target.vpContext = null;
  }
}
