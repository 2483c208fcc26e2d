/*
 * Binds the two fields of GlobalSearchListAdapter.ViewGroupHolder, the round head image and the
 * name text, to the views of a GROUP row, and nulls them on unbind.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class GlobalSearchListAdapter$ViewGroupHolder$$ViewBinder<T extends GlobalSearchListAdapter.ViewGroupHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        // civ_head_group must be a CircleImageView inside item_group_list, or castView throws.
        view = finder.findRequiredView(source, R.id.civ_head_group, "field 'civHeadGroup'");
        target.civHeadGroup = (CircleImageView) finder.castView(view, R.id.civ_head_group, "field 'civHeadGroup'");
        view = finder.findRequiredView(source, R.id.tv_name_group, "field 'tvNameGroup'");
        target.tvNameGroup = (TextView) finder.castView(view, R.id.tv_name_group, "field 'tvNameGroup'");
    }

    @Override public void unbind(T target) {
        target.civHeadGroup = null;
        target.tvNameGroup = null;
    }
}
