/*
 * Fills a PublicTagActivity.ViewHolder from one inflated tag item: the root layout, the tag text
 * and the select icon are each looked up as required views and cast to the field types.
 * ButterKnife.bind in the holder's constructor runs this once per item view, and unbind sets all
 * three fields to null.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class PublicTagActivity$ViewHolder$$ViewBinder<T extends PublicTagActivity.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_tag_root, "field 'rlTagRoot'");
    target.rlTagRoot = finder.castView(view, R.id.rl_tag_root, "field 'rlTagRoot'");
    view = finder.findRequiredView(source, R.id.tv_text_tag, "field 'tvTextTag'");
    target.tvTextTag = finder.castView(view, R.id.tv_text_tag, "field 'tvTextTag'");
    view = finder.findRequiredView(source, R.id.iv_select_tag, "field 'ivSelectTag'");
    target.ivSelectTag = finder.castView(view, R.id.iv_select_tag, "field 'ivSelectTag'");
  }

  @Override public void unbind(T target) {
    target.rlTagRoot = null;
    target.tvTextTag = null;
    target.ivSelectTag = null;
  }
}
