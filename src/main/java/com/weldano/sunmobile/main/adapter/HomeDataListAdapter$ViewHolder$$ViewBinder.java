/*
 * Attaches the views of one home section row to the fields of HomeDataListAdapter.ViewHolder. bind
 * finds each required view by id in the source, fails with the quoted field name if it is missing,
 * and casts the view to the field's type. unbind clears the same three fields.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class HomeDataListAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.main.adapter.HomeDataListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_homeTag, "field 'tvHomeTag'");
    target.tvHomeTag = finder.castView(view, R.id.tv_homeTag, "field 'tvHomeTag'");
    view = finder.findRequiredView(source, R.id.rv_homeList, "field 'rvHomeList'");
    target.rvHomeList = finder.castView(view, R.id.rv_homeList, "field 'rvHomeList'");
    view = finder.findRequiredView(source, R.id.tv_homemore, "field 'tvHomemore'");
    target.tvHomemore = finder.castView(view, R.id.tv_homemore, "field 'tvHomemore'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's views; bind must
   * run again before the holder is reused.
   */
  @Override public void unbind(T target) {
    target.tvHomeTag = null;
    target.rvHomeList = null;
    target.tvHomemore = null;
  }
}
