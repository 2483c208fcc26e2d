/*
 * Binds the two header-row views of StudyInfoResAdapter.TitleViewHolder when that holder's
 * constructor calls ButterKnife.bind. bind finds the icon and the title by id in source and casts
 * each into the holder's field, and unbind clears both fields again.
 */
package com.weldano.sunmobile.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class StudyInfoResAdapter$TitleViewHolder$$ViewBinder<T extends StudyInfoResAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_iv_topimg, "field 'studyIvTopimg'");
    target.studyIvTopimg = finder.<ImageView>castView(view, R.id.study_iv_topimg, "field 'studyIvTopimg'");
    view = finder.findRequiredView(source, R.id.study_tv_toptitle, "field 'studyTvToptitle'");
    target.studyTvToptitle = finder.<TextView>castView(view, R.id.study_tv_toptitle, "field 'studyTvToptitle'");
  }

  @Override
  public void unbind(T target) {
    target.studyIvTopimg = null;
    target.studyTvToptitle = null;
  }
}
