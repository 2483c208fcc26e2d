/*
 * Binds the single total-credits TextView of the order footer into its holder, looking it up
 * inside the inflated footer view, and nulls it on unbind so the holder no longer references the
 * view.
 */
package com.weldano.sunmobile.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallOrderDetailActivity$FooterViewHolder$$ViewBinder<T extends MallOrderDetailActivity.FooterViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_goods_sum, "field 'tvGoodsSum'");
        target.tvGoodsSum = (TextView) finder.castView(view, R.id.tv_goods_sum, "field 'tvGoodsSum'");
    }

    @Override
    public void unbind(T target) {
        target.tvGoodsSum = null;
    }
}
