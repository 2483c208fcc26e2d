package com.weldano.sunmobile.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Sets each ViewHolder field from the view ID of the same name. Renaming a field or an ID means
 * updating both lines of its pair and the quoted field name.
 */
public class LiveNowAdapter$ViewHolder$$ViewBinder<T extends LiveNowAdapter.ViewHolder> implements a_2.b_2<T> {
  @Override
  public void bind(final a_2.a_3 finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.live_iv, "field 'liveIv'");
    target.liveIv = (ImageView) finder.a(view, R.id.live_iv, "field 'liveIv'");
    view = (View) finder.a(source, R.id.live_title, "field 'liveTitle'");
    target.liveTitle = (TextView) finder.a(view, R.id.live_title, "field 'liveTitle'");
    view = (View) finder.a(source, R.id.live_view, "field 'liveView'");
    target.liveView = (TextView) finder.a(view, R.id.live_view, "field 'liveView'");
    view = (View) finder.a(source, R.id.live_aurthor, "field 'liveAurthor'");
    target.liveAurthor = (TextView) finder.a(view, R.id.live_aurthor, "field 'liveAurthor'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind sets. A field added to bind must be cleared here too.
    target.liveIv = null;
    target.liveTitle = null;
    target.liveView = null;
    target.liveAurthor = null;
  }
}
