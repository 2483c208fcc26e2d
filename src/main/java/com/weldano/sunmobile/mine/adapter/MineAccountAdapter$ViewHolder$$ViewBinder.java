/*
 * ButterKnife binder for one account row. bind puts six views into the
 * MineAccountAdapter.ViewHolder fields, resolving each id with findRequiredView and casting it to
 * the field's type. unbind nulls the same six fields.
 */
package com.weldano.sunmobile.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

// Looked up by name from the ViewHolder class, so the class name must stay as is
public class MineAccountAdapter$ViewHolder$$ViewBinder<T extends MineAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when an id is missing from
    // the inflated row. Every id here must therefore exist in the row layout.
    view = finder.findRequiredView(source, R.id.civ_pay_head, "field 'civPayHead'");
    target.civPayHead = finder.castView(view, R.id.civ_pay_head, "field 'civPayHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.tvPayState = finder.castView(view, R.id.tv_pay_state, "field 'tvPayState'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the row views be released while the holder object itself
    // stays alive.
    target.civPayHead = null;
    target.tvUserName = null;
    target.tvPayType = null;
    target.tvPayDate = null;
    target.tvPayMoney = null;
    target.tvPayState = null;
  }
}
