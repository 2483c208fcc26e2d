/*
 * Binds the avatar image and the name text of the like-page row holder by layout id and clears
 * both on unbind.
 */
package com.weldano.sunmobile.ask.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class AskZanPageListAdapter$ViewHolder$$ViewBinder<T extends AskZanPageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist in the row layout with the expected view types, because findRequiredView
   * and castView fail otherwise and name the field in their message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_zan_img, "field 'ivZanImg'");
    target.ivZanImg = (ImageView) finder.castView(view, R.id.iv_zan_img, "field 'ivZanImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
  }

  @Override public void unbind(T target) {
    target.ivZanImg = null;
    target.tvTitleName = null;
  }
}
