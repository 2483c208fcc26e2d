/*
 * Fills the popup-menu ViewHolder of GroupListActivity from the inflated popup view. The holder's
 * constructor calls ButterKnife.bind, which runs bind here, and then attaches click listeners to
 * the three text views; unbind nulls all four fields.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupListActivity$ViewHolder$$ViewBinder<T extends GroupListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_popup_create, "field 'tvPopupCreate'");
    target.tvPopupCreate = finder.castView(view, R.id.tv_popup_create, "field 'tvPopupCreate'");
    view = finder.findRequiredView(source, R.id.tv_popup_discover, "field 'tvPopupDiscover'");
    target.tvPopupDiscover = finder.castView(view, R.id.tv_popup_discover, "field 'tvPopupDiscover'");
    view = finder.findRequiredView(source, R.id.v_popup_line, "field 'vPopupLine'");
    // vPopupLine is declared as a plain View, so the view is assigned without a cast.
    target.vPopupLine = view;
    view = finder.findRequiredView(source, R.id.tv_popup_shenpi, "field 'tvPopupShenpi'");
    target.tvPopupShenpi = finder.castView(view, R.id.tv_popup_shenpi, "field 'tvPopupShenpi'");
  }

  @Override public void unbind(T target) {
    target.tvPopupCreate = null;
    target.tvPopupDiscover = null;
    target.vPopupLine = null;
    target.tvPopupShenpi = null;
  }
}
