/*
 * Fills the six view fields of LiveTrailerAdatper.ViewHolder from a trailer row view and nulls
 * them in unbind. The fields are the cover image and the title, description, date, teacher and
 * status text views. ButterKnife reaches this class by name from the holder's constructor.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/**
 * @see LiveTrailerAdatper.ViewHolder.
 */
public class LiveTrailerAdatper$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.live.adapter.LiveTrailerAdatper.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws when its id is absent from the row layout. Each castView
    // throws, naming the field, when the found view is not of the field's declared type. The
    // layout must therefore supply all six ids with matching types.
    view = finder.findRequiredView(source, R.id.img_liveCover, "field 'imgLiveCover'");
    target.imgLiveCover = finder.castView(view, R.id.img_liveCover, "field 'imgLiveCover'");
    view = finder.findRequiredView(source, R.id.tv_liveTitle, "field 'tvLiveTitle'");
    target.tvLiveTitle = finder.castView(view, R.id.tv_liveTitle, "field 'tvLiveTitle'");
    view = finder.findRequiredView(source, R.id.tv_liveDescriptions, "field 'tvLiveDescriptions'");
    target.tvLiveDescriptions = finder.castView(view, R.id.tv_liveDescriptions, "field 'tvLiveDescriptions'");
    view = finder.findRequiredView(source, R.id.tv_liveDate, "field 'tvLiveDate'");
    target.tvLiveDate = finder.castView(view, R.id.tv_liveDate, "field 'tvLiveDate'");
    view = finder.findRequiredView(source, R.id.tv_liveTeacher, "field 'tvLiveTeacher'");
    target.tvLiveTeacher = finder.castView(view, R.id.tv_liveTeacher, "field 'tvLiveTeacher'");
    view = finder.findRequiredView(source, R.id.tv_liveStatus, "field 'tvLiveStatus'");
    target.tvLiveStatus = finder.castView(view, R.id.tv_liveStatus, "field 'tvLiveStatus'");
  }

  @Override public void unbind(T target) {
    target.imgLiveCover = null;
    target.tvLiveTitle = null;
    target.tvLiveDescriptions = null;
    target.tvLiveDate = null;
    target.tvLiveTeacher = null;
    target.tvLiveStatus = null;
  }
}
