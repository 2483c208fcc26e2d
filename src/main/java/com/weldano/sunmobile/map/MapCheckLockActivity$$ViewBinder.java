/*
 * Looks up the start-learn text view, the head image and the linear layout in
 * MapCheckLockActivity's layout, casts each to its field's type and stores it in the activity's
 * package-visible fields. findRequiredView fails with an error naming the quoted field when an id
 * is missing. unbind sets all three fields back to null.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapCheckLockActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapCheckLockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_tv_startlearn, "field 'mapTvStartlearn'");
    target.mapTvStartlearn = finder.castView(view, R.id.map_tv_startlearn, "field 'mapTvStartlearn'");
    view = finder.findRequiredView(source, R.id.mine_head_img_civ, "field 'mineHeadImgCiv'");
    target.mineHeadImgCiv = finder.castView(view, R.id.mine_head_img_civ, "field 'mineHeadImgCiv'");
    view = finder.findRequiredView(source, R.id.map_ll, "field 'mapLl'");
    target.mapLl = finder.castView(view, R.id.map_ll, "field 'mapLl'");
  }

  @Override
  public void unbind(T target) {
    target.mapTvStartlearn = null;
    target.mineHeadImgCiv = null;
    target.mapLl = null;
  }
}
