/*
 * Connects the four widgets of a now-live row to LiveNowAdapter.ViewHolder: bind finds each view
 * by id in the source and casts it into the matching holder field, and unbind sets those fields
 * back to null. ButterKnife.bind in the holder's constructor reaches this class, so the row layout
 * must contain all four ids.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LiveNowAdapter$ViewHolder$$ViewBinder<T extends LiveNowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails when the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.live_iv, "field 'liveIv'");
    target.liveIv = (ImageView) finder.castView(view, R.id.live_iv, "field 'liveIv'");
    view = (View) finder.findRequiredView(source, R.id.live_title, "field 'liveTitle'");
    target.liveTitle = (TextView) finder.castView(view, R.id.live_title, "field 'liveTitle'");
    view = (View) finder.findRequiredView(source, R.id.live_view, "field 'liveView'");
    target.liveView = (TextView) finder.castView(view, R.id.live_view, "field 'liveView'");
    view = (View) finder.findRequiredView(source, R.id.live_aurthor, "field 'liveAurthor'");
    target.liveAurthor = (TextView) finder.castView(view, R.id.live_aurthor, "field 'liveAurthor'");
  }

  @Override
  public void unbind(T target) {
    target.liveIv = null;
    target.liveTitle = null;
    target.liveView = null;
    target.liveAurthor = null;
  }
}
