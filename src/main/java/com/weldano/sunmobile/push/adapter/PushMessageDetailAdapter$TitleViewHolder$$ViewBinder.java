/*
 * Binds the single category-name TextView of PushMessageDetailAdapter.TitleViewHolder. bind
 * requires the id to exist in the source and to be a TextView, and unbind sets the field back to
 * null.
 */
package com.weldano.sunmobile.push.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class PushMessageDetailAdapter$TitleViewHolder$$ViewBinder<T extends PushMessageDetailAdapter.TitleViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = (TextView) finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
  }

  @Override
  public void unbind(T target) {
    target.tvCategoryName = null;
  }
}
