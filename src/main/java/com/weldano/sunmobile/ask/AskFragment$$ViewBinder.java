/*
 * On bind, finds the tab strip and the view pager in the source by resource id and stores them
 * into the fragment's fields. On unbind, it nulls both fields so the fragment drops its references
 * to the views.
 */
package com.weldano.sunmobile.ask;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class AskFragment$$ViewBinder<T extends AskFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pager_tabs, "field 'pagerTabs'");
        target.pagerTabs = finder.castView(view, R.id.pager_tabs, "field 'pagerTabs'");
        view = (View) finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
        // castView converts the found view to the field's declared type, and the quoted
        // description names the field if that fails.
        target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
    }
    @Override
    public void unbind(T target) {
        target.pagerTabs = null;
        target.vpContext = null;
    }
}
