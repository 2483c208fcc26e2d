/*
 * Binds the cover image and the overlay image of one MapResAdapter item and clears both on unbind.
 * MapResAdapter.ViewHolder's constructor reaches bind through ButterKnife.bind.
 */
package com.weldano.sunmobile.map.adp;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapResAdapter$ViewHolder$$ViewBinder<T extends MapResAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mapIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.map_iv, "field 'mapIv'"), R.id.map_iv, "field 'mapIv'");
    // mapBr must also be an ImageView, or castView fails with an error naming the field.
    target.mapBr = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.map_br, "field 'mapBr'"), R.id.map_br, "field 'mapBr'");
  }

  @Override
  public void unbind(T target) {
    target.mapIv = null;
    target.mapBr = null;
  }
}
