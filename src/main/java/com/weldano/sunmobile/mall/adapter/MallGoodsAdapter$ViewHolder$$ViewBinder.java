/*
 * Fills the image, name, count and credits views of a goods row holder from its row view. unbind
 * sets all four back to null.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MallGoodsAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.mall.adapter.MallGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks this id, and castView checks that the view
    // is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
    target.tvGoodsCredits = finder.castView(view, R.id.tv_goods_credits, "field 'tvGoodsCredits'");
  }

  /**
   * Only the holder's references are cleared, and the row views themselves are untouched.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsCredits = null;
  }
}
