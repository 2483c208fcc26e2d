/*
 * Connects SearchModuleActivity's four view fields to their layout ids through ButterKnife. bind
 * finds each required view in source, casts it to the field's type, and assigns it to the target's
 * package-private field. unbind sets all four fields back to null.
 */
package com.weldano.sunmobile.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class SearchModuleActivity$$ViewBinder<T extends com.weldano.sunmobile.main.SearchModuleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, and the quoted field name
        // goes into that error message.
        view = (View) finder.findRequiredView(source, R.id.topbar_tv_left, "field 'topbarTvLeft'");
        target.topbarTvLeft = (TextView) finder.castView(view, R.id.topbar_tv_left, "field 'topbarTvLeft'");
        view = (View) finder.findRequiredView(source, R.id.topbar_tv_search, "field 'topbarTvSearch'");
        target.topbarTvSearch = (TextView) finder.castView(view, R.id.topbar_tv_search, "field 'topbarTvSearch'");
        view = (View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = (View) finder.findRequiredView(source, R.id.include_content_fl, "field 'includeContentFl'");
        target.includeContentFl = (FrameLayout) finder.castView(view, R.id.include_content_fl, "field 'includeContentFl'");
    }

    @Override
    public void unbind(T target) {
        target.topbarTvLeft = null;
        target.topbarTvSearch = null;
        target.searchEt = null;
        target.includeContentFl = null;
    }
}
