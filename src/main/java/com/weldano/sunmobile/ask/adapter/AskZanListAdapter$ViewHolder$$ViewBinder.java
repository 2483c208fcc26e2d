/*
 * Binds the single avatar image of the like-strip holder by layout id and clears it on unbind. The
 * id must be present, and the view must be an ImageView.
 */
package com.weldano.sunmobile.ask.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class AskZanListAdapter$ViewHolder$$ViewBinder<T extends AskZanListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_zan_img, "field 'ivZanImg'");
    target.ivZanImg = (ImageView) finder.castView(view, R.id.iv_zan_img, "field 'ivZanImg'");
  }

  @Override public void unbind(T target) {
    target.ivZanImg = null;
  }
}
