/*
 * Binds the views of GroupListActivity's layout into its fields when ButterKnife binds the
 * activity, and clears them again on unbind. bind looks up each of six view ids with
 * findRequiredView and casts the view to the type of the matching field.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupListActivity$$ViewBinder<T extends GroupListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is paired with one field. The quoted field name goes to both the lookup and the cast,
   * so a missing or wrongly typed view is reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    view = finder.findRequiredView(source, R.id.include_title_rl, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.include_title_rl, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.include_title_back, "field 'mTvTitleBack'");
    target.mTvTitleBack = finder.castView(view, R.id.include_title_back, "field 'mTvTitleBack'");
    view = finder.findRequiredView(source, R.id.include_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.include_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.include_title_iv, "field 'mIvTitleRight'");
    target.mIvTitleRight = finder.castView(view, R.id.include_title_iv, "field 'mIvTitleRight'");
  }

  /**
   * Nulls the same six fields that bind set, so the activity stops holding its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.mLoadMoreListView = null;
    target.mRlTitle = null;
    target.mTvTitleBack = null;
    target.mTvTitleName = null;
    target.mIvTitleRight = null;
  }
}
