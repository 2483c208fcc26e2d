/*
 * On bind, finds the tab strip and the view pager in the source by resource id, casts them and
 * stores them into the activity's package-visible fields. On unbind, it nulls both fields so the
 * activity no longer holds the views.
 */
package com.weldano.sunmobile.ask;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class AskActivity$$ViewBinder<T extends AskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout has no view
        // with this id.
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
