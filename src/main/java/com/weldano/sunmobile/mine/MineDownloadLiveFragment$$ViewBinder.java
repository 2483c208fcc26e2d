/*
 * Generated binder that finds the pull-to-refresh frame and the swipe list by id, casts them into
 * the fragment's fields, and nulls both in unbind. The fragment's initWidget and initData
 * dereference them, so binding has to run first.
 */
package com.weldano.sunmobile.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MineDownloadLiveFragment$$ViewBinder<T extends com.weldano.sunmobile.mine.MineDownloadLiveFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
  }

  @Override
  public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.mLoadMoreListView = null;
  }
}
