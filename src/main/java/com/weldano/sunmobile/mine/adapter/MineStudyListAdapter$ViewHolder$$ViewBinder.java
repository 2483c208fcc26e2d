/*
 * Binds the eight view fields of the study-list row holder to views looked up by resource ID, and
 * clears them on unbind. Each lookup is required. The field name in each description string
 * appears in ButterKnife's error if that view is missing from the row layout.
 */
package com.weldano.sunmobile.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MineStudyListAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.mine.adapter.MineStudyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is found as a required view in the source, then cast to the type of the target
   * field. Both calls use the same ID and label.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'");
    target.studyIvImg = finder.castView(view, R.id.study_iv_img, "field 'studyIvImg'");
    view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvTitle = finder.castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
    view = finder.findRequiredView(source, R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
    target.studyTvSubtitle = finder.castView(view, R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
    view = finder.findRequiredView(source, R.id.study_tv_date, "field 'studyTvDate'");
    target.studyTvDate = finder.castView(view, R.id.study_tv_date, "field 'studyTvDate'");
    view = finder.findRequiredView(source, R.id.study_tv_views, "field 'studyTvViews'");
    target.studyTvViews = finder.castView(view, R.id.study_tv_views, "field 'studyTvViews'");
    view = finder.findRequiredView(source, R.id.study_iv_views, "field 'studyIvViews'");
    target.studyIvViews = finder.castView(view, R.id.study_iv_views, "field 'studyIvViews'");
    view = finder.findRequiredView(source, R.id.study_iv_go, "field 'studyIvGo'");
    target.studyIvGo = finder.castView(view, R.id.study_iv_go, "field 'studyIvGo'");
    // The field name tvProgress does not follow the study prefix used by the other fields, but it
    // is bound to the view with ID study_tv_progress.
    view = finder.findRequiredView(source, R.id.study_tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.study_tv_progress, "field 'tvProgress'");
  }

  /**
   * Clears the eight view references that bind set.
   */
  @Override public void unbind(T target) {
    target.studyIvImg = null;
    target.studyTvTitle = null;
    target.studyTvSubtitle = null;
    target.studyTvDate = null;
    target.studyTvViews = null;
    target.studyIvViews = null;
    target.studyIvGo = null;
    target.tvProgress = null;
  }
}
