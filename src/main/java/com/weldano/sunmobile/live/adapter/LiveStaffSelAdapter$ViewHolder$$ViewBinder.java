/*
 * Fills the three view fields of LiveStaffSelAdapter.ViewHolder from a row view and clears them
 * again in unbind. ButterKnife finds this class by name when the holder's constructor calls
 * ButterKnife.bind.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/**
 * @see LiveStaffSelAdapter.ViewHolder.
 */
public class LiveStaffSelAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.live.adapter.LiveStaffSelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so the row layout must contain all
    // three ids. castView then throws, quoting the field name, if the view's type does not match
    // the field.
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_name_mine, "field 'tvNameMine'");
    target.tvNameMine = finder.castView(view, R.id.tv_name_mine, "field 'tvNameMine'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
    target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
  }

  @Override public void unbind(T target) {
    target.civHeadImg = null;
    target.tvNameMine = null;
    target.tvUserInfo = null;
  }
}
