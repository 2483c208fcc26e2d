/*
 * Fills the index, title and time text views of LiveTrailerDetailClassAdapter.ViewHolder from a
 * row view and nulls them in unbind. ButterKnife locates this class by name when the holder's
 * constructor binds.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/**
 * @see LiveTrailerDetailClassAdapter.ViewHolder.
 */
public class LiveTrailerDetailClassAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.live.adapter.LiveTrailerDetailClassAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks one of these ids, or the view found is not of the field's type, the
    // call throws with the quoted field name in its message.
    view = finder.findRequiredView(source, R.id.tv_classIndex, "field 'tvClassIndex'");
    target.tvClassIndex = finder.castView(view, R.id.tv_classIndex, "field 'tvClassIndex'");
    view = finder.findRequiredView(source, R.id.tv_classTitle, "field 'tvClassTitle'");
    target.tvClassTitle = finder.castView(view, R.id.tv_classTitle, "field 'tvClassTitle'");
    view = finder.findRequiredView(source, R.id.tv_LiveTime, "field 'tvLiveTime'");
    target.tvLiveTime = finder.castView(view, R.id.tv_LiveTime, "field 'tvLiveTime'");
  }

  @Override public void unbind(T target) {
    target.tvClassIndex = null;
    target.tvClassTitle = null;
    target.tvLiveTime = null;
  }
}
