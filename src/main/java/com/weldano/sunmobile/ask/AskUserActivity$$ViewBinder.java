/*
 * Binds the tab strip, the "already" label and the view pager of an AskUserActivity by resource
 * id, and clears them in unbind. Each view is looked up with findRequiredView, then cast to its
 * field type with castView; the field text is used to name the field if that fails.
 */
package com.weldano.sunmobile.ask;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

public class AskUserActivity$$ViewBinder<T extends AskUserActivity> 
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.mAskPagerTabs = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.pager_tabs, "field 'mAskPagerTabs'"), R.id.pager_tabs, "field 'mAskPagerTabs'");
		target.mAskTvAlready = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ask_tv_already, "field 'mAskTvAlready'"), R.id.ask_tv_already, "field 'mAskTvAlready'");
		target.mAskVpContext = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_context, "field 'mAskVpContext'"), R.id.vp_context, "field 'mAskVpContext'");
	}
	
	/**
	 * Sets the three fields assigned in bind back to null.
	 */
	@Override
	public void unbind(T target) {
		target.mAskPagerTabs = null;
		target.mAskTvAlready = null;
		target.mAskVpContext = null;
	}
}
