/*
 * Generated binder that finds the download screen's tab strip and view pager by id, casts them
 * into the activity's fields, and nulls both again in unbind.
 */
package com.weldano.sunmobile.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MineDownloadActivity$$ViewBinder<T extends com.weldano.sunmobile.mine.MineDownloadActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
    target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
    view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field.
    target.pagerTabs = null;
    target.vpContext = null;
  }
}
