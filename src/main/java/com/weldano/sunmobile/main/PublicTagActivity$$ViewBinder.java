/*
 * Binds the two views of the PublicTagActivity layout to the activity's fields by resource id,
 * each looked up as a required view under source and cast to the field's type. unbind sets both
 * fields back to null so the activity stops holding those views.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class PublicTagActivity$$ViewBinder<T extends PublicTagActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab_text, "field 'mEvTabText'");
    target.mEvTabText = finder.castView(view, R.id.tv_tab_text, "field 'mEvTabText'");
    view = finder.findRequiredView(source, R.id.tfl_tag_main, "field 'mTagFlowLayout'");
    target.mTagFlowLayout = finder.castView(view, R.id.tfl_tag_main, "field 'mTagFlowLayout'");
  }

  @Override public void unbind(T target) {
    target.mEvTabText = null;
    target.mTagFlowLayout = null;
  }
}
