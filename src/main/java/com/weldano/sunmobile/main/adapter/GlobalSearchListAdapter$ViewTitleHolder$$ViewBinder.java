/*
 * Binds the single tvType text field of GlobalSearchListAdapter.ViewTitleHolder to tv_type in a
 * TITLE row, which must exist in searchactivityadapter_title, and nulls it on unbind.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalSearchListAdapter$ViewTitleHolder$$ViewBinder<T extends GlobalSearchListAdapter.ViewTitleHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    }

    @Override public void unbind(T target) {
        target.tvType = null;
    }
}
