/*
 * Connects LivePlaybackDetailActivity's view fields to the views of its layout and detaches them
 * again. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and stores it on the target. unbind sets the same eighteen fields back to null. The activity's
 * code reads these fields directly, so it assumes bind has already run.
 */
package com.weldano.sunmobile.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/**
 * Fields are written through the type parameter T, so the same binder also serves subclasses of
 * the activity. The fields are package-private, which lets this class in the same package assign
 * them.
 */
public class LivePlaybackDetailActivity$$ViewBinder<T extends LivePlaybackDetailActivity> implements ViewBinder<T> {
  /**
   * source is whatever the Finder searches for the ids. Every lookup is required, so a layout that
   * lacks any of these ids fails here instead of leaving a null field to fail later. The quoted
   * description names the field in that error message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView converts the found view to the declared field type. The same description string is
    // reported if the view's actual type does not match.
    view = finder.findRequiredView(source, R.id.img_liveDetailCover, "field 'imgLiveDetailCover'");
    target.imgLiveDetailCover = finder.castView(view, R.id.img_liveDetailCover, "field 'imgLiveDetailCover'");
    view = finder.findRequiredView(source, R.id.tv_liveParticipate, "field 'tvLiveParticipate'");
    target.tvLiveParticipate = finder.castView(view, R.id.tv_liveParticipate, "field 'tvLiveParticipate'");
    view = finder.findRequiredView(source, R.id.tv_liveStartStudy, "field 'tvLiveStartStudy'");
    target.tvLiveStartStudy = finder.castView(view, R.id.tv_liveStartStudy, "field 'tvLiveStartStudy'");
    view = finder.findRequiredView(source, R.id.rl_livePlaybackHead, "field 'rlLivePlaybackHead'");
    target.rlLivePlaybackHead = finder.castView(view, R.id.rl_livePlaybackHead, "field 'rlLivePlaybackHead'");
    view = finder.findRequiredView(source, R.id.tv_liveTitle, "field 'tvLiveTitle'");
    target.tvLiveTitle = finder.castView(view, R.id.tv_liveTitle, "field 'tvLiveTitle'");
    view = finder.findRequiredView(source, R.id.tv_playing, "field 'tvPlaying'");
    target.tvPlaying = finder.castView(view, R.id.tv_playing, "field 'tvPlaying'");
    view = finder.findRequiredView(source, R.id.tv_liveComment, "field 'tvLiveComment'");
    target.tvLiveComment = finder.castView(view, R.id.tv_liveComment, "field 'tvLiveComment'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.view_liveSpace, "field 'viewLiveSpace'");
    // viewLiveSpace, and topbarViewLine below, are declared as plain View, so the found view is
    // stored without a cast.
    target.viewLiveSpace = view;
    view = finder.findRequiredView(source, R.id.tv_liveChapterTitle, "field 'tvLiveChapterTitle'");
    target.tvLiveChapterTitle = finder.castView(view, R.id.tv_liveChapterTitle, "field 'tvLiveChapterTitle'");
    view = finder.findRequiredView(source, R.id.rv_liveChapter, "field 'rvLiveChapter'");
    target.rvLiveChapter = finder.castView(view, R.id.rv_liveChapter, "field 'rvLiveChapter'");
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.bottomSheet = finder.castView(view, R.id.bottom_sheet, "field 'bottomSheet'");
    view = finder.findRequiredView(source, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
    view = finder.findRequiredView(source, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    target.topbarTvLeft = finder.castView(view, R.id.topbar_tv_left, "field 'topbarTvLeft'");
    view = finder.findRequiredView(source, R.id.topbar_tv_right1, "field 'topbarTvRight1'");
    target.topbarTvRight1 = finder.castView(view, R.id.topbar_tv_right1, "field 'topbarTvRight1'");
    view = finder.findRequiredView(source, R.id.topbar_tv_right2, "field 'topbarTvRight2'");
    target.topbarTvRight2 = finder.castView(view, R.id.topbar_tv_right2, "field 'topbarTvRight2'");
    view = finder.findRequiredView(source, R.id.topbar_view_line, "field 'topbarViewLine'");
    target.topbarViewLine = view;
    view = finder.findRequiredView(source, R.id.topbar_rl, "field 'topbarRl'");
    target.topbarRl = finder.castView(view, R.id.topbar_rl, "field 'topbarRl'");
  }

  /**
   * Only drops the activity's references to the views, in the same order bind set them, so the
   * activity no longer holds the view tree after unbinding. The views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.imgLiveDetailCover = null;
    target.tvLiveParticipate = null;
    target.tvLiveStartStudy = null;
    target.rlLivePlaybackHead = null;
    target.tvLiveTitle = null;
    target.tvPlaying = null;
    target.tvLiveComment = null;
    target.rlTitle = null;
    target.viewLiveSpace = null;
    target.tvLiveChapterTitle = null;
    target.rvLiveChapter = null;
    target.bottomSheet = null;
    target.topbarTvTitle = null;
    target.topbarTvLeft = null;
    target.topbarTvRight1 = null;
    target.topbarTvRight2 = null;
    target.topbarViewLine = null;
    target.topbarRl = null;
  }
}
