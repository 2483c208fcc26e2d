package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Assigns the six holder fields from map_iv, map_tv_title, map_tv_subtitle, map_tv_pass, map_rl
 * and map_ll_lock. Each quoted name matches its field.
 */
public class MapPhaseFragmentAdapter$ViewHolder$$ViewBinder<T extends MapPhaseFragmentAdapter.ViewHolder> implements a_2.b_2<T> {
  @Override
  public void bind(final a_2.a_3 finder, final T target, Object source) {
    target.mapIv = (ImageView) finder.a((View) finder.a(source, R.id.map_iv, "field 'mapIv'"), R.id.map_iv, "field 'mapIv'");
    target.mapTvTitle = (TextView) finder.a((View) finder.a(source, R.id.map_tv_title, "field 'mapTvTitle'"), R.id.map_tv_title, "field 'mapTvTitle'");
    target.mapTvSubtitle = (TextView) finder.a((View) finder.a(source, R.id.map_tv_subtitle, "field 'mapTvSubtitle'"), R.id.map_tv_subtitle, "field 'mapTvSubtitle'");
    target.mapTvPass = (TextView) finder.a((View) finder.a(source, R.id.map_tv_pass, "field 'mapTvPass'"), R.id.map_tv_pass, "field 'mapTvPass'");
    target.mapRl = (RelativeLayout) finder.a((View) finder.a(source, R.id.map_rl, "field 'mapRl'"), R.id.map_rl, "field 'mapRl'");
    target.mapLlLock = (LinearLayout) finder.a((View) finder.a(source, R.id.map_ll_lock, "field 'mapLlLock'"), R.id.map_ll_lock, "field 'mapLlLock'");
  }

  /**
   * Resets each field set in bind to null, releasing the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mapIv = null;
    target.mapTvTitle = null;
    target.mapTvSubtitle = null;
    target.mapTvPass = null;
    target.mapRl = null;
    target.mapLlLock = null;
  }
}
