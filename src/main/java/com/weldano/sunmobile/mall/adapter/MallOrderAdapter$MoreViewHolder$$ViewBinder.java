/*
 * Binds the single RecyclerView of a multi-goods order row into MoreViewHolder.rvImageInclude,
 * failing with the quoted field name if it is missing. unbind clears that field.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallOrderAdapter$MoreViewHolder$$ViewBinder<T extends MallOrderAdapter.MoreViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_image_include, "field 'rvImageInclude'");
        target.rvImageInclude = finder.castView(view, R.id.rv_image_include, "field 'rvImageInclude'");
    }

    @Override
    public void unbind(T target) {
        target.rvImageInclude = null;
    }
}
