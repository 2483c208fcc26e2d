/*
 * Binds AskOldActivity's pager_tabs and vp_context views into its pagerTabs and vpContext fields
 * by id, and clears both fields on unbind.
 */
package com.weldano.sunmobile.ask;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class AskOldActivity$$ViewBinder<T extends com.weldano.sunmobile.ask.AskOldActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks this id.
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
