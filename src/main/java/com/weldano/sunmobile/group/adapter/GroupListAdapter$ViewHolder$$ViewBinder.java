/*
 * Connects the group list holder's avatar and name fields to their views in an item row, and nulls
 * them on unbind. A missing id fails in findRequiredView with the quoted field description.
 */
package com.weldano.sunmobile.group.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupListAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.group.adapter.GroupListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // The avatar view must be a CircleImageView and the name view a TextView for these casts
        // to succeed.
        view = finder.findRequiredView(source, R.id.civ_head_group, "field 'civHeadGroup'");
        target.civHeadGroup = finder.castView(view, R.id.civ_head_group, "field 'civHeadGroup'");
        view = finder.findRequiredView(source, R.id.tv_name_group, "field 'tvNameGroup'");
        target.tvNameGroup = finder.castView(view, R.id.tv_name_group, "field 'tvNameGroup'");
    }

    @Override
    public void unbind(T target) {
        target.civHeadGroup = null;
        target.tvNameGroup = null;
    }
}
