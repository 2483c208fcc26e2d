/*
 * Binds MapPhaseActivity's tab strip and ViewPager from the layout, failing with the quoted field
 * name if either id is missing, and nulls both fields on unbind. The activity later links the tab
 * strip to this pager.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MapPhaseActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapPhaseActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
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
