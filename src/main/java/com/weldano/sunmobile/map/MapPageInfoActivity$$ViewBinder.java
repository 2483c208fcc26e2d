/*
 * Binds the stage detail screen's two parallel sets of views, each an image, a title, a subtitle
 * and a clickable RelativeLayout, from the layout onto MapPageInfoActivity's fields. All eight are
 * required, so a missing id fails binding with the quoted field name. Unbind sets the same eight
 * fields back to null so the activity drops its view references.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MapPageInfoActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapPageInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_iv, "field 'mapIv'");
    target.mapIv = finder.castView(view, R.id.map_iv, "field 'mapIv'");
    view = finder.findRequiredView(source, R.id.map_tv_title, "field 'mapTvTitle'");
    target.mapTvTitle = finder.castView(view, R.id.map_tv_title, "field 'mapTvTitle'");
    view = finder.findRequiredView(source, R.id.map_tv_subtitle, "field 'mapTvSubtitle'");
    target.mapTvSubtitle = finder.castView(view, R.id.map_tv_subtitle, "field 'mapTvSubtitle'");
    // mapRl and mapRl2 are the containers the activity registers as click targets, and
    // onWidgetClick tells them apart by these ids.
    view = finder.findRequiredView(source, R.id.map_rl, "field 'mapRl'");
    target.mapRl = finder.castView(view, R.id.map_rl, "field 'mapRl'");
    view = finder.findRequiredView(source, R.id.map_iv2, "field 'mapIv2'");
    target.mapIv2 = finder.castView(view, R.id.map_iv2, "field 'mapIv2'");
    view = finder.findRequiredView(source, R.id.map_tv_title2, "field 'mapTvTitle2'");
    target.mapTvTitle2 = finder.castView(view, R.id.map_tv_title2, "field 'mapTvTitle2'");
    view = finder.findRequiredView(source, R.id.map_tv_subtitle2, "field 'mapTvSubtitle2'");
    target.mapTvSubtitle2 = finder.castView(view, R.id.map_tv_subtitle2, "field 'mapTvSubtitle2'");
    view = finder.findRequiredView(source, R.id.map_rl2, "field 'mapRl2'");
    target.mapRl2 = finder.castView(view, R.id.map_rl2, "field 'mapRl2'");
  }

  @Override public void unbind(T target) {
    target.mapIv = null;
    target.mapTvTitle = null;
    target.mapTvSubtitle = null;
    target.mapRl = null;
    target.mapIv2 = null;
    target.mapTvTitle2 = null;
    target.mapTvSubtitle2 = null;
    target.mapRl2 = null;
  }
}
