/*
 * Binds the single text view tv_type of a section-title row in GlobalListAdapter to
 * ViewTitleHolder.tvType, failing with the field description if it is absent or not a TextView;
 * unbind clears it again.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalListAdapter$ViewTitleHolder$$ViewBinder<T extends GlobalListAdapter.ViewTitleHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    }

    @Override public void unbind(T target) {
        target.tvType = null;
    }
}
