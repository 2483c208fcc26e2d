/*
 * Fills the four fields of the confirmation page's contact header from the inflated header view:
 * name, phone, address and the edit icon. unbind sets them back to null so the holder stops
 * holding the views.
 */
package com.weldano.sunmobile.mall;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MallSureOrderActivity$HeaderViewHolder$$ViewBinder<T extends com.weldano.sunmobile.mall.MallSureOrderActivity.HeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the header layout, and the quoted text
    // names the field in that error. castView then checks that the view type matches the field.
    view = finder.findRequiredView(source, R.id.tv_consign_name, "field 'tvConsignName'");
    target.tvConsignName = finder.castView(view, R.id.tv_consign_name, "field 'tvConsignName'");
    view = finder.findRequiredView(source, R.id.tv_consign_phone, "field 'tvConsignPhone'");
    target.tvConsignPhone = finder.castView(view, R.id.tv_consign_phone, "field 'tvConsignPhone'");
    view = finder.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress'");
    target.tvGoodsAddress = finder.castView(view, R.id.tv_goods_address, "field 'tvGoodsAddress'");
    view = finder.findRequiredView(source, R.id.iv_consign_edit, "field 'ivConsignEdit'");
    target.ivConsignEdit = finder.castView(view, R.id.iv_consign_edit, "field 'ivConsignEdit'");
  }

  /**
   * Only the holder's references are cleared, and the views stay attached to the list header.
   */
  @Override public void unbind(T target) {
    target.tvConsignName = null;
    target.tvConsignPhone = null;
    target.tvGoodsAddress = null;
    target.ivConsignEdit = null;
  }
}
