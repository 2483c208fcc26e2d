/*
 * Fills the seven widget fields of LivePlayBackListAdapter.ViewHolder from a playback row view.
 * bind looks up each id with findRequiredView and casts it with castView, and unbind nulls the
 * same seven fields so the holder no longer keeps the views. The holder's constructor triggers
 * bind through ButterKnife.bind, so every playback row layout must carry all seven ids, including
 * tv_liveStatus.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LivePlayBackListAdapter$ViewHolder$$ViewBinder<T extends LivePlayBackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup puts the quoted field description into the error raised when the id is missing
    // from the row; castView fails in the same way when the found view is not the ImageView or
    // TextView the field requires.
    view = (View) finder.findRequiredView(source, R.id.img_livePalybackCover, "field 'imgLivePalybackCover'");
    target.imgLivePalybackCover = (ImageView) finder.castView(view, R.id.img_livePalybackCover, "field 'imgLivePalybackCover'");
    view = (View) finder.findRequiredView(source, R.id.tv_liveBackTitle, "field 'tvLiveBackTitle'");
    target.tvLiveBackTitle = (TextView) finder.castView(view, R.id.tv_liveBackTitle, "field 'tvLiveBackTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_liveBackDescriptions, "field 'tvLiveBackDescriptions'");
    target.tvLiveBackDescriptions = (TextView) finder.castView(view, R.id.tv_liveBackDescriptions, "field 'tvLiveBackDescriptions'");
    view = (View) finder.findRequiredView(source, R.id.tv_liveBackParticipate, "field 'tvLiveBackParticipate'");
    target.tvLiveBackParticipate = (TextView) finder.castView(view, R.id.tv_liveBackParticipate, "field 'tvLiveBackParticipate'");
    view = (View) finder.findRequiredView(source, R.id.tv_liveBackChapter, "field 'tvLiveBackChapter'");
    target.tvLiveBackChapter = (TextView) finder.castView(view, R.id.tv_liveBackChapter, "field 'tvLiveBackChapter'");
    view = (View) finder.findRequiredView(source, R.id.tv_liveBackTeacher, "field 'tvLiveBackTeacher'");
    target.tvLiveBackTeacher = (TextView) finder.castView(view, R.id.tv_liveBackTeacher, "field 'tvLiveBackTeacher'");
    view = (View) finder.findRequiredView(source, R.id.tv_liveStatus, "field 'tvLiveStatus'");
    target.tvLiveStatus = (TextView) finder.castView(view, R.id.tv_liveStatus, "field 'tvLiveStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields when the binding is released drops the holder's references to the row's
    // views.
    target.imgLivePalybackCover = null;
    target.tvLiveBackTitle = null;
    target.tvLiveBackDescriptions = null;
    target.tvLiveBackParticipate = null;
    target.tvLiveBackChapter = null;
    target.tvLiveBackTeacher = null;
    target.tvLiveStatus = null;
  }
}
