/*
 * Sets the tab strip and ViewPager fields of an InteractFragment from source by id in bind, and
 * clears both in unbind. A missing or wrongly typed view makes findRequiredView or castView fail,
 * naming the quoted field.
 */
package com.weldano.sunmobile.schoolmate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class InteractFragment$$ViewBinder<T extends InteractFragment> implements ViewBinder<T> {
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
