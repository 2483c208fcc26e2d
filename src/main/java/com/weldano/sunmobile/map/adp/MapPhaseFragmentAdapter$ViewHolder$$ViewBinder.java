/*
 * Connects the six views of a checkpoint row in MapPhaseFragmentAdapter to its holder fields:
 * cover image, title, subtitle, pass-count text, container and lock overlay. ButterKnife.bind in
 * the holder's constructor leads to bind, and unbind clears every field.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapPhaseFragmentAdapter$ViewHolder$$ViewBinder<T extends MapPhaseFragmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every view is required. If the layout lacks an id, findRequiredView raises an error naming
    // the field; if the view has another type, castView raises one naming it.
    target.mapIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.map_iv, "field 'mapIv'"), R.id.map_iv, "field 'mapIv'");
    target.mapTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_title, "field 'mapTvTitle'"), R.id.map_tv_title, "field 'mapTvTitle'");
    target.mapTvSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_subtitle, "field 'mapTvSubtitle'"), R.id.map_tv_subtitle, "field 'mapTvSubtitle'");
    target.mapTvPass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.map_tv_pass, "field 'mapTvPass'"), R.id.map_tv_pass, "field 'mapTvPass'");
    target.mapRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.map_rl, "field 'mapRl'"), R.id.map_rl, "field 'mapRl'");
    target.mapLlLock = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.map_ll_lock, "field 'mapLlLock'"), R.id.map_ll_lock, "field 'mapLlLock'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder outlive the views without keeping them reachable.
    target.mapIv = null;
    target.mapTvTitle = null;
    target.mapTvSubtitle = null;
    target.mapTvPass = null;
    target.mapRl = null;
    target.mapLlLock = null;
  }
}
