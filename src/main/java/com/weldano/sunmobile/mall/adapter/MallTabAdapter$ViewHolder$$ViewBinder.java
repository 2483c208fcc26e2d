/*
 * Binds the four widgets of a goods row to the MallTabAdapter.ViewHolder fields by resource id,
 * and clears those fields again on unbind.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * 积分商城列表项 ViewHolder 的控件绑定
 */

public class MallTabAdapter$ViewHolder$$ViewBinder<T extends MallTabAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each widget is looked up as a required view and then cast to its field type. A missing
        // id or a view of the wrong class makes ButterKnife fail, naming the field in the given
        // description.
        view = (View) finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = (ImageView) finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        target.tvGoodsCredits = (TextView) finder.castView(view, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_change, "field 'tvGoodsChange'");
        target.tvGoodsChange = (TextView) finder.castView(view, R.id.tv_goods_change, "field 'tvGoodsChange'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field means the holder no longer refers to the row views once unbind
        // has run.
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsCredits = null;
        target.tvGoodsChange = null;
    }
}
