/*
 * Binds the map pager view into MapActivity's vpContext field on bind. On unbind it sets the field
 * back to null, so the activity holds no view reference afterward.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_context, "field 'vpContext'");
    target.vpContext = finder.castView(view, R.id.vp_context, "field 'vpContext'");
  }

  @Override
  public void unbind(T target) {
    target.vpContext = null;
  }
}
