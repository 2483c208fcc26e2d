package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Assigns mapRl, mapTvTitle and mapTvSubtitle from map_rl, map_tv_title and map_tv_subtitle. These
 * ids must exist in the view the holder is built from.
 */
public class MapPageAdapter$ViewHolder$$ViewBinder<T extends MapPageAdapter.ViewHolder> implements a_2.b_2<T> {
  @Override
  public void bind(final a_2.a_3 finder, final T target, Object source) {
    target.mapRl = (RelativeLayout) finder.a((View) finder.a(source, R.id.map_rl, "field 'mapRl'"), R.id.map_rl, "field 'mapRl'");
    target.mapTvTitle = (TextView) finder.a((View) finder.a(source, R.id.map_tv_title, "field 'mapTvTitle'"), R.id.map_tv_title, "field 'mapTvTitle'");
    target.mapTvSubtitle = (TextView) finder.a((View) finder.a(source, R.id.map_tv_subtitle, "field 'mapTvSubtitle'"), R.id.map_tv_subtitle, "field 'mapTvSubtitle'");
  }

  /**
   * Clears every field that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mapRl = null;
    target.mapTvTitle = null;
    target.mapTvSubtitle = null;
  }
}
