/*
 * Fills and clears the three views of one MapPageAdapter row: the background container and the
 * title and subtitle texts. bind runs when the holder's constructor calls ButterKnife.bind, and
 * unbind nulls the fields so the holder no longer points at the row's views.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapPageAdapter$ViewHolder$$ViewBinder<T extends MapPageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so a missing id stops binding with an error naming the
    // field.
    target.mapRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.map_rl, "field 'mapRl'"), R.id.map_rl, "field 'mapRl'");
    target.mapTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_title, "field 'mapTvTitle'"), R.id.map_tv_title, "field 'mapTvTitle'");
    target.mapTvSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_subtitle, "field 'mapTvSubtitle'"), R.id.map_tv_subtitle, "field 'mapTvSubtitle'");
  }

  @Override
  public void unbind(T target) {
    target.mapRl = null;
    target.mapTvTitle = null;
    target.mapTvSubtitle = null;
  }
}
