/*
 * Binds the four view fields of the live-list row holder to views looked up by resource ID, and
 * clears them again on unbind. The field names in the description strings appear in ButterKnife's
 * error when a required view is missing from the row layout.
 */
package com.weldano.sunmobile.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MineLiveListAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.mine.adapter.MineLiveListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is first found as a required view in the source and then cast to the type of the
   * holder field it fills. The four fields are filled in the same order they are declared.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Drops the holder's references to the views so they are no longer held once the row is
   * released.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivCheck = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
