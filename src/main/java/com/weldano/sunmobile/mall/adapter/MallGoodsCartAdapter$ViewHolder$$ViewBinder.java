/*
 * Binds the five views of a cart row to the fields of MallGoodsCartAdapter.ViewHolder and releases
 * them again. bind looks each view up by id in the source, fails with the quoted field name if the
 * view is missing, and casts it to the field's type.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallGoodsCartAdapter$ViewHolder$$ViewBinder<T extends MallGoodsCartAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local is reused for every lookup, and each view is assigned before the next
        // lookup starts.
        view = finder.findRequiredView(source, R.id.iv_goods_choice, "field 'ivGoodsChoice'");
        target.ivGoodsChoice = finder.castView(view, R.id.iv_goods_choice, "field 'ivGoodsChoice'");
        view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
        target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        target.tvGoodsCredits = finder.castView(view, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
        view = finder.findRequiredView(source, R.id.av_goods_num, "field 'avGoodsNum'");
        target.avGoodsNum = finder.castView(view, R.id.av_goods_num, "field 'avGoodsNum'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the five fields that bind set, so the holder no longer keeps the
        // row's views reachable.
        target.ivGoodsChoice = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsCredits = null;
        target.avGoodsNum = null;
    }
}
