/*
 * Binds the four content-row views of StudyInfoResAdapter.ViewHolder when that holder's
 * constructor calls ButterKnife.bind. bind looks up each required view by id in source and casts
 * it to the field's type. A layout that lacks one of these ids, or holds a different widget under
 * it, fails at bind time with an error that names the quoted field. unbind sets all four fields
 * back to null.
 */
package com.weldano.sunmobile.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

public class StudyInfoResAdapter$ViewHolder$$ViewBinder<T extends StudyInfoResAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_rl, "field 'studyRl'");
    target.studyRl = finder.<RelativeLayout>castView(view, R.id.study_rl, "field 'studyRl'");
    view = finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'");
    target.studyIvImg = finder.<ImageView>castView(view, R.id.study_iv_img, "field 'studyIvImg'");
    // The cast is to the custom RingProgressBar, so the layout must declare that widget under
    // study_pb_download.
    view = finder.findRequiredView(source, R.id.study_pb_download, "field 'studyPbDownload'");
    target.studyPbDownload = finder.<RingProgressBar>castView(view, R.id.study_pb_download, "field 'studyPbDownload'");
    view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvTitle = finder.<TextView>castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.studyRl = null;
    target.studyIvImg = null;
    target.studyPbDownload = null;
    target.studyTvTitle = null;
  }
}
