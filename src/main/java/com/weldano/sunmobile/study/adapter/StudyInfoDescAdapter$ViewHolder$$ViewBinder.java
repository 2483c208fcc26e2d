/*
 * Binds the two text fields of a StudyInfoDescAdapter.ViewHolder to views study_tv_termtitle and
 * study_tv_term, reporting a missing view by field name, and sets both fields back to null on
 * unbind.
 */
package com.weldano.sunmobile.study.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class StudyInfoDescAdapter$ViewHolder$$ViewBinder<T extends StudyInfoDescAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.studyTvTermtitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.study_tv_termtitle, "field 'studyTvTermtitle'"), R.id.study_tv_termtitle, "field 'studyTvTermtitle'");
    target.studyTvTerm = (TextView) finder.castView(finder.findRequiredView(source, R.id.study_tv_term, "field 'studyTvTerm'"), R.id.study_tv_term, "field 'studyTvTerm'");
  }

  @Override
  public void unbind(T target) {
    target.studyTvTermtitle = null;
    target.studyTvTerm = null;
  }
}
