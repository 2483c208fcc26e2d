/*
 * Binds the three text items of the mall screen's popup layout onto a MallActivity.ViewHolder.
 * unbind nulls them again.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MallActivity$ViewHolder$$ViewBinder<T extends MallActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any of the three ids missing from the inflated popup view makes findRequiredView throw, so
    // construction of the ViewHolder fails.
    view = finder.findRequiredView(source, R.id.tv_popup_attention, "field 'tvPopupAttention'");
    target.tvPopupAttention = finder.castView(view, R.id.tv_popup_attention, "field 'tvPopupAttention'");
    view = finder.findRequiredView(source, R.id.tv_popup_gift, "field 'tvPopupGift'");
    target.tvPopupGift = finder.castView(view, R.id.tv_popup_gift, "field 'tvPopupGift'");
    view = finder.findRequiredView(source, R.id.tv_popup_shopping, "field 'tvPopupShopping'");
    target.tvPopupShopping = finder.castView(view, R.id.tv_popup_shopping, "field 'tvPopupShopping'");
  }

  @Override public void unbind(T target) {
    target.tvPopupAttention = null;
    target.tvPopupGift = null;
    target.tvPopupShopping = null;
  }
}
