/*
 * Wires the seven widgets of a playback chapter row, including the RingProgressBar used for
 * downloads, into LivePlaybackChapterAdapter.ViewHolder. bind runs from ButterKnife.bind in the
 * holder constructor, after the superclass constructor, and looks up each id with findRequiredView
 * before casting it with castView. unbind nulls the same seven fields. All seven ids must be
 * present in live_adp_playback_detail_chapter, or binding fails for that row.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

public class LivePlaybackChapterAdapter$ViewHolder$$ViewBinder<T extends LivePlaybackChapterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_classIndex, "field 'tvClassIndex'");
    target.tvClassIndex = (TextView) finder.castView(view, R.id.tv_classIndex, "field 'tvClassIndex'");
    view = (View) finder.findRequiredView(source, R.id.tv_classTitle, "field 'tvClassTitle'");
    target.tvClassTitle = (TextView) finder.castView(view, R.id.tv_classTitle, "field 'tvClassTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_LiveStudyTime, "field 'tvLiveStudyTime'");
    target.tvLiveStudyTime = (TextView) finder.castView(view, R.id.tv_LiveStudyTime, "field 'tvLiveStudyTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_liveStudyStatus, "field 'tvLiveStudyStatus'");
    target.tvLiveStudyStatus = (TextView) finder.castView(view, R.id.tv_liveStudyStatus, "field 'tvLiveStudyStatus'");
    view = (View) finder.findRequiredView(source, R.id.img_liveDownloadStatus, "field 'imgLiveDownloadStatus'");
    target.imgLiveDownloadStatus = (ImageView) finder.castView(view, R.id.img_liveDownloadStatus, "field 'imgLiveDownloadStatus'");
    // item_view is written into the holder's own itemView field, a RelativeLayout that hides the
    // itemView inherited from RecyclerView.ViewHolder. The adapter's row click listener is
    // attached to this bound view.
    view = (View) finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = (RelativeLayout) finder.castView(view, R.id.item_view, "field 'itemView'");
    view = (View) finder.findRequiredView(source, R.id.study_pb_download, "field 'studyPbDownload'");
    target.studyPbDownload = (RingProgressBar) finder.castView(view, R.id.study_pb_download, "field 'studyPbDownload'");
  }

  @Override
  public void unbind(T target) {
    // Because of that hiding, nulling itemView here clears only the subclass field, never
    // RecyclerView's own itemView.
    target.tvClassIndex = null;
    target.tvClassTitle = null;
    target.tvLiveStudyTime = null;
    target.tvLiveStudyStatus = null;
    target.imgLiveDownloadStatus = null;
    target.itemView = null;
    target.studyPbDownload = null;
  }
}
