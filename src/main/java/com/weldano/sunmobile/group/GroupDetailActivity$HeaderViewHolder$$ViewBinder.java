/*
 * Fills the three notice-header fields of GroupDetailActivity.HeaderViewHolder through
 * ButterKnife's Finder. bind looks up each required view by id in the source and casts it to the
 * field's type, and unbind clears the same three fields.
 */
package com.weldano.sunmobile.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupDetailActivity$HeaderViewHolder$$ViewBinder<T extends GroupDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing. The
        // inflated item_detail_header must therefore contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.ll_root_notice, "field 'llRootNotice'");
        target.llRootNotice = (LinearLayout) finder.castView(view, R.id.ll_root_notice, "field 'llRootNotice'");
        view = (View) finder.findRequiredView(source, R.id.tv_date_notice, "field 'tvDateNotice'");
        target.tvDateNotice = (TextView) finder.castView(view, R.id.tv_date_notice, "field 'tvDateNotice'");
        view = (View) finder.findRequiredView(source, R.id.tv_content_notice, "field 'tvContentNotice'");
        target.tvContentNotice = (TextView) finder.castView(view, R.id.tv_content_notice, "field 'tvContentNotice'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the views after unbinding.
        target.llRootNotice = null;
        target.tvDateNotice = null;
        target.tvContentNotice = null;
    }
}
