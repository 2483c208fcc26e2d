/*
 * Sets six view fields of a BaseRelativeListActivity by resource id in bind, and sets the same six
 * back to null in unbind. Each findRequiredView and castView pair looks the view up in source and
 * casts it to the field's type. The quoted field name goes into the error Finder raises when a
 * view is missing or has the wrong type.
 */
package com.weldano.sunmobile.schoolmate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class BaseRelativeListActivity$$ViewBinder<T extends BaseRelativeListActivity> implements ViewBinder<T> {
  /**
   * For an activity, source is the activity itself, so its content view must already be set when
   * bind runs.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    view = finder.findRequiredView(source, R.id.include_title_rl, "field 'mLlTitle'");
    target.mLlTitle = finder.castView(view, R.id.include_title_rl, "field 'mLlTitle'");
    view = finder.findRequiredView(source, R.id.include_title_back, "field 'mTVTitleBack'");
    target.mTVTitleBack = finder.castView(view, R.id.include_title_back, "field 'mTVTitleBack'");
    view = finder.findRequiredView(source, R.id.include_title_name, "field 'mTVTitleName'");
    target.mTVTitleName = finder.castView(view, R.id.include_title_name, "field 'mTVTitleName'");
    view = finder.findRequiredView(source, R.id.include_title_iv, "field 'mIVTitleImg'");
    target.mIVTitleImg = finder.castView(view, R.id.include_title_iv, "field 'mIVTitleImg'");
  }

  /**
   * Clears every field that bind set, so the target keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.mLoadMoreListView = null;
    target.mLlTitle = null;
    target.mTVTitleBack = null;
    target.mTVTitleName = null;
    target.mIVTitleImg = null;
  }
}
