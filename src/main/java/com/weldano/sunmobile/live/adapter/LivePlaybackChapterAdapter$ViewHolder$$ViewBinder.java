package com.weldano.sunmobile.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a_2;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

/**
 * Sets each ViewHolder field from its view ID. itemView here is the holder's own RelativeLayout
 * field, bound from item_view, not RecyclerView.ViewHolder.itemView.
 */
public class LivePlaybackChapterAdapter$ViewHolder$$ViewBinder<T extends LivePlaybackChapterAdapter.ViewHolder> implements a_2.b_2<T> {
  @Override
  public void bind(final a_2.a_3 finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.tv_classIndex, "field 'tvClassIndex'");
    target.tvClassIndex = (TextView) finder.a(view, R.id.tv_classIndex, "field 'tvClassIndex'");
    view = (View) finder.a(source, R.id.tv_classTitle, "field 'tvClassTitle'");
    target.tvClassTitle = (TextView) finder.a(view, R.id.tv_classTitle, "field 'tvClassTitle'");
    view = (View) finder.a(source, R.id.tv_LiveStudyTime, "field 'tvLiveStudyTime'");
    target.tvLiveStudyTime = (TextView) finder.a(view, R.id.tv_LiveStudyTime, "field 'tvLiveStudyTime'");
    view = (View) finder.a(source, R.id.tv_liveStudyStatus, "field 'tvLiveStudyStatus'");
    target.tvLiveStudyStatus = (TextView) finder.a(view, R.id.tv_liveStudyStatus, "field 'tvLiveStudyStatus'");
    view = (View) finder.a(source, R.id.img_liveDownloadStatus, "field 'imgLiveDownloadStatus'");
    target.imgLiveDownloadStatus = (ImageView) finder.a(view, R.id.img_liveDownloadStatus, "field 'imgLiveDownloadStatus'");
    view = (View) finder.a(source, R.id.item_view, "field 'itemView'");
    target.itemView = (RelativeLayout) finder.a(view, R.id.item_view, "field 'itemView'");
    // studyPbDownload is the view that later carries the holder tag and the download click
    // listener.
    view = (View) finder.a(source, R.id.study_pb_download, "field 'studyPbDownload'");
    target.studyPbDownload = (RingProgressBar) finder.a(view, R.id.study_pb_download, "field 'studyPbDownload'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind sets, so a field added there must be cleared here too.
    target.tvClassIndex = null;
    target.tvClassTitle = null;
    target.tvLiveStudyTime = null;
    target.tvLiveStudyStatus = null;
    target.imgLiveDownloadStatus = null;
    target.itemView = null;
    target.studyPbDownload = null;
  }
}
