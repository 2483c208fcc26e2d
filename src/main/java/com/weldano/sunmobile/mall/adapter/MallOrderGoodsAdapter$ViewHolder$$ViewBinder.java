/*
 * Binds the image and four text views of an order goods row into MallOrderGoodsAdapter.ViewHolder.
 * bind looks up each required view by id and casts it to the field's type, failing with the quoted
 * field name if an id is absent.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallOrderGoodsAdapter$ViewHolder$$ViewBinder<T extends MallOrderGoodsAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        target.tvGoodsCredits = finder.castView(view, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        view = finder.findRequiredView(source, R.id.tv_goods_state, "field 'tvGoodsState'");
        target.tvGoodsState = finder.castView(view, R.id.tv_goods_state, "field 'tvGoodsState'");
    }

    @Override
    public void unbind(T target) {
        // unbind releases exactly the five views bound above by setting their fields to null.
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsNum = null;
        target.tvGoodsCredits = null;
        target.tvGoodsState = null;
    }
}
