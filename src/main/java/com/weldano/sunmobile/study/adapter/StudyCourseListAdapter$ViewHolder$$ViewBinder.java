/*
 * Binds the eight view fields of a StudyCourseListAdapter.ViewHolder to views inside one course
 * row, and clears them again. bind looks up each id in the source through the Finder, reports a
 * missing view by the quoted field name, and casts the result to the field's type. unbind sets the
 * same eight fields back to null so the holder drops its view references.
 */
package com.weldano.sunmobile.study.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class StudyCourseListAdapter$ViewHolder$$ViewBinder<T extends StudyCourseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the holder is built. Every lookup is required, so the row layout must contain all
   * eight ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.studyIvImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'"), R.id.study_iv_img, "field 'studyIvImg'");
    target.studyTvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'"), R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvSubtitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.study_tv_subtitle, "field 'studyTvSubtitle'"), R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
    target.studyTvDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.study_tv_date, "field 'studyTvDate'"), R.id.study_tv_date, "field 'studyTvDate'");
    target.studyTvViews = (TextView) finder.castView(finder.findRequiredView(source, R.id.study_tv_views, "field 'studyTvViews'"), R.id.study_tv_views, "field 'studyTvViews'");
    target.studyIvViews = (ImageView) finder.castView(finder.findRequiredView(source, R.id.study_iv_views, "field 'studyIvViews'"), R.id.study_iv_views, "field 'studyIvViews'");
    target.studyIvGo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.study_iv_go, "field 'studyIvGo'"), R.id.study_iv_go, "field 'studyIvGo'");
    // The field is named tvProgress but is bound to study_tv_progress, so searching for the field
    // name will not find this id.
    target.tvProgress = (TextView) finder.castView(finder.findRequiredView(source, R.id.study_tv_progress, "field 'tvProgress'"), R.id.study_tv_progress, "field 'tvProgress'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind also belongs here.
   */
  @Override
  public void unbind(T target) {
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
