/*
 * Binds the gift screen's tab strip and view pager into the activity, failing if either id is
 * missing from the layout, and nulls both on unbind.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallGiftActivity$$ViewBinder<T extends com.weldano.sunmobile.mall.MallGiftActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
        target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
        view = (View) finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
        target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
    }

    @Override
    public void unbind(T target) {
        target.pagerTabs = null;
        target.vpContext = null;
    }
}
