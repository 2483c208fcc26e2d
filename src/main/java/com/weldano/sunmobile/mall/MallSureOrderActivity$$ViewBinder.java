/*
 * Binds the convert button and the total text of the order confirmation page onto the activity's
 * fields after the parent binder has bound the inherited views. unbind clears both fields after
 * the parent's unbind.
 */
package com.weldano.sunmobile.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;

public class MallSureOrderActivity$$ViewBinder<T extends com.weldano.sunmobile.mall.MallSureOrderActivity> extends com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited list and top bar fields are set before this
    // page's own views.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cart_convert, "field 'tvCartConvert'");
    target.tvCartConvert = finder.castView(view, R.id.tv_cart_convert, "field 'tvCartConvert'");
    view = finder.findRequiredView(source, R.id.tv_cart_total, "field 'tvCartTotal'");
    target.tvCartTotal = finder.castView(view, R.id.tv_cart_total, "field 'tvCartTotal'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvCartConvert = null;
    target.tvCartTotal = null;
  }
}
