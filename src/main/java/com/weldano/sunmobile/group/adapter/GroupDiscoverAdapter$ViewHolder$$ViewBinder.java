/*
 * Connects each view field of the discover adapter's row holder to its view, and clears those
 * fields again. bind looks up each id with findRequiredView, which fails with the quoted field
 * description when the id is missing, then casts the view to the field's type. unbind nulls the
 * same six fields.
 */
package com.weldano.sunmobile.group.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupDiscoverAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.group.adapter.GroupDiscoverAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // Every field follows the same two steps, a lookup then a cast. A missing id or a view of
        // the wrong type fails here, when the row is bound, rather than later.
        view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
        target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
        view = finder.findRequiredView(source, R.id.tv_title_discover, "field 'tvTitleDiscover'");
        target.tvTitleDiscover = finder.castView(view, R.id.tv_title_discover, "field 'tvTitleDiscover'");
        view = finder.findRequiredView(source, R.id.tv_type_discover, "field 'tvTypeDiscover'");
        target.tvTypeDiscover = finder.castView(view, R.id.tv_type_discover, "field 'tvTypeDiscover'");
        view = finder.findRequiredView(source, R.id.tv_number_discover, "field 'tvNumberDiscover'");
        target.tvNumberDiscover = finder.castView(view, R.id.tv_number_discover, "field 'tvNumberDiscover'");
        view = finder.findRequiredView(source, R.id.tv_join_discover, "field 'tvJoinDiscover'");
        target.tvJoinDiscover = finder.castView(view, R.id.tv_join_discover, "field 'tvJoinDiscover'");
        view = finder.findRequiredView(source, R.id.tv_intro_discover, "field 'tvIntroDiscover'");
        target.tvIntroDiscover = finder.castView(view, R.id.tv_intro_discover, "field 'tvIntroDiscover'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here must match the fields filled in bind, so a new holder field
        // needs a line in both methods.
        target.civHeadImg = null;
        target.tvTitleDiscover = null;
        target.tvTypeDiscover = null;
        target.tvNumberDiscover = null;
        target.tvJoinDiscover = null;
        target.tvIntroDiscover = null;
    }
}
