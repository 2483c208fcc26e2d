/*
 * Butterknife binder that finds the tab strip and the view pager by id, casts them into the
 * activity's fields, and clears them on unbind.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class AnnounceListActivity$$ViewBinder<T extends com.weldano.sunmobile.main.AnnounceListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the string names the field in that error.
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
