/*
 * Fills the four view fields of BaseActivity.EmptyViewHolder from the shared empty/refresh layout;
 * the holder triggers it by calling ButterKnife.bind in its constructor. bind looks up each view
 * by id, fails if one is missing and casts it to the field's type, while unbind clears the same
 * fields so the views can be released.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class BaseActivity$EmptyViewHolder$$ViewBinder<T extends BaseActivity.EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.include_empty_lv, "field 'includeEmptyLv'");
    target.includeEmptyLv = finder.castView(view, R.id.include_empty_lv, "field 'includeEmptyLv'");
    view = finder.findRequiredView(source, R.id.include_empty_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.include_empty_ptr, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.iv_img_empty, "field 'ivImgEmpty'");
    target.ivImgEmpty = finder.castView(view, R.id.iv_img_empty, "field 'ivImgEmpty'");
    view = finder.findRequiredView(source, R.id.tv_content_empty, "field 'tvContentEmpty'");
    target.tvContentEmpty = finder.castView(view, R.id.tv_content_empty, "field 'tvContentEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.includeEmptyLv = null;
    target.mPtrFrameLayout = null;
    target.ivImgEmpty = null;
    target.tvContentEmpty = null;
  }
}
