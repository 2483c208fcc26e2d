/*
 * Binds the four views of GroupFragment.ViewHolder by id from the given source and nulls them on
 * unbind; the ViewHolder constructor triggers this through ButterKnife.bind.
 */
package com.weldano.sunmobile.group;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupFragment$ViewHolder$$ViewBinder<T extends GroupFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_popup_create, "field 'tvPopupCreate'");
    target.tvPopupCreate = (TextView) finder.castView(view, R.id.tv_popup_create, "field 'tvPopupCreate'");
    view = (View) finder.findRequiredView(source, R.id.tv_popup_discover, "field 'tvPopupDiscover'");
    target.tvPopupDiscover = (TextView) finder.castView(view, R.id.tv_popup_discover, "field 'tvPopupDiscover'");
    // The divider is kept as a plain View, so unlike the three TextViews it needs no cast.
    view = (View) finder.findRequiredView(source, R.id.v_popup_line, "field 'vPopupLine'");
    target.vPopupLine = view;
    view = (View) finder.findRequiredView(source, R.id.tv_popup_shenpi, "field 'tvPopupShenpi'");
    target.tvPopupShenpi = (TextView) finder.castView(view, R.id.tv_popup_shenpi, "field 'tvPopupShenpi'");
  }

  /**
   * There is no superclass binder here, so unbind only clears these four fields and calls nothing
   * else.
   */
  @Override public void unbind(T target) {
    target.tvPopupCreate = null;
    target.tvPopupDiscover = null;
    target.vPopupLine = null;
    target.tvPopupShenpi = null;
  }
}
