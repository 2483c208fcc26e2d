/*
 * Connects the views of LiveTrailerDetailActivity's layout to the activity's package-private
 * fields, and later releases them. bind looks up each required view by resource id in the source
 * and casts it to the field's type. unbind sets the same eleven fields back to null so the
 * activity no longer holds those views. Both methods name the same fields, so a field added to one
 * must also be added to the other.
 */
package com.weldano.sunmobile.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CustomScrollView;
import com.weldano.sunmobile.utils.widget.NoScrollListView;

public class LiveTrailerDetailActivity$$ViewBinder<T extends LiveTrailerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error quoting the field description if the id is not
   * in the layout. castView then checks that the found view has the field's declared type, so a
   * layout that changes a widget's class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = (TextView) finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    target.topbarTvLeft = (TextView) finder.castView(view, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    view = finder.findRequiredView(source, R.id.topbar_tv_right1, "field 'topbarTvRight1'");
    target.topbarTvRight1 = (TextView) finder.castView(view, R.id.topbar_tv_right1, "field 'topbarTvRight1'");
    view = finder.findRequiredView(source, R.id.img_LiveDtailCover, "field 'imgLiveDtailCover'");
    target.imgLiveDtailCover = (ImageView) finder.castView(view, R.id.img_LiveDtailCover, "field 'imgLiveDtailCover'");
    view = finder.findRequiredView(source, R.id.tv_liveDetailIntroduction, "field 'tvLiveDetailIntroduction'");
    target.tvLiveDetailIntroduction = (TextView) finder.castView(view, R.id.tv_liveDetailIntroduction, "field 'tvLiveDetailIntroduction'");
    view = finder.findRequiredView(source, R.id.noScrollList_liveClass, "field 'noScrollListLiveClass'");
    target.noScrollListLiveClass = (NoScrollListView) finder.castView(view, R.id.noScrollList_liveClass, "field 'noScrollListLiveClass'");
    view = finder.findRequiredView(source, R.id.noScrollList_liveTeacher, "field 'noScrollListLiveTeacher'");
    target.noScrollListLiveTeacher = (NoScrollListView) finder.castView(view, R.id.noScrollList_liveTeacher, "field 'noScrollListLiveTeacher'");
    view = finder.findRequiredView(source, R.id.tv_liveClickEnroll, "field 'tvLiveClickEnroll'");
    target.tvLiveClickEnroll = (TextView) finder.castView(view, R.id.tv_liveClickEnroll, "field 'tvLiveClickEnroll'");
    view = finder.findRequiredView(source, R.id.topbar_rl, "field 'topbarRl'");
    target.topbarRl = (RelativeLayout) finder.castView(view, R.id.topbar_rl, "field 'topbarRl'");
    view = finder.findRequiredView(source, R.id.customScrollView, "field 'scrollview'");
    target.scrollview = (CustomScrollView) finder.castView(view, R.id.customScrollView, "field 'scrollview'");
    // The divider line is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.topbar_view_line, "field 'topbarViewLine'");
    target.topbarViewLine = view;
  }

  /**
   * Clears every field that bind assigned, in the same order. Touching these views after unbind
   * gives a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.topbarTvTitle = null;
    target.topbarTvLeft = null;
    target.topbarTvRight1 = null;
    target.imgLiveDtailCover = null;
    target.tvLiveDetailIntroduction = null;
    target.noScrollListLiveClass = null;
    target.noScrollListLiveTeacher = null;
    target.tvLiveClickEnroll = null;
    target.topbarRl = null;
    target.scrollview = null;
    target.topbarViewLine = null;
  }
}
