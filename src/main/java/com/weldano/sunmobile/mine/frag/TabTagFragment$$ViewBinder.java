/*
 * Binds two views of TabTagFragment's layout to its package-private fields: the ViewPager with id
 * vp_context goes to mVpContent, and the PagerSlidingTabStrip with id pager_tabs goes to mTabTag.
 * findRequiredView fails if either view is missing, and unbind sets both fields back to null.
 */
package com.weldano.sunmobile.mine.frag;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

public class TabTagFragment$$ViewBinder<T extends TabTagFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_context, "field 'mVpContent'");
    target.mVpContent = (ViewPager) finder.castView(view, R.id.vp_context, "field 'mVpContent'");
    view = finder.findRequiredView(source, R.id.pager_tabs, "field 'mTabTag'");
    target.mTabTag = (PagerSlidingTabStrip) finder.castView(view, R.id.pager_tabs, "field 'mTabTag'");
  }

  @Override public void unbind(T target) {
    target.mVpContent = null;
    target.mTabTag = null;
  }
}
