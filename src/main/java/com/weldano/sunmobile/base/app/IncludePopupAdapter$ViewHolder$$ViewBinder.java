/*
 * Binds the three views of an IncludePopupAdapter row holder by id, and clears them again on
 * unbind. Every lookup is required, so a row layout missing any of these ids makes binding fail
 * with the quoted field name in the message.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class IncludePopupAdapter$ViewHolder$$ViewBinder<T extends IncludePopupAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_selector_choice, "field 'llSelectorChoice'");
    target.llSelectorChoice = finder.castView(view, R.id.ll_selector_choice, "field 'llSelectorChoice'");
    view = finder.findRequiredView(source, R.id.tv_selector_name, "field 'tvSelectorName'");
    target.tvSelectorName = finder.castView(view, R.id.tv_selector_name, "field 'tvSelectorName'");
    view = finder.findRequiredView(source, R.id.iv_selector_choice, "field 'ivSelectorChoice'");
    target.ivSelectorChoice = finder.castView(view, R.id.iv_selector_choice, "field 'ivSelectorChoice'");
  }

  @Override
  public void unbind(T target) {
    target.llSelectorChoice = null;
    target.tvSelectorName = null;
    target.ivSelectorChoice = null;
  }
}
