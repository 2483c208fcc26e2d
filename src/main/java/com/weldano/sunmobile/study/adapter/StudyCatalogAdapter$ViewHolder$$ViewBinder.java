/*
 * Fills the four view fields of a catalog row holder from the inflated row view by resource id,
 * and nulls them on unbind. ButterKnife.bind in the holder's constructor reaches this class, and
 * findRequiredView makes binding fail with the quoted field name if the row layout lacks any of
 * the ids.
 */
package com.weldano.sunmobile.study.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class StudyCatalogAdapter$ViewHolder$$ViewBinder<T extends StudyCatalogAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_iv_civ, "field 'studyIvCiv'");
    target.studyIvCiv = finder.castView(view, R.id.study_iv_civ, "field 'studyIvCiv'");
    view = finder.findRequiredView(source, R.id.study_rl_bgtop, "field 'studyRlBgtop'");
    target.studyRlBgtop = finder.castView(view, R.id.study_rl_bgtop, "field 'studyRlBgtop'");
    view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
    target.studyTvTitle = finder.castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
    view = finder.findRequiredView(source, R.id.study_rl_bgbottom, "field 'studyRlBgbottom'");
    target.studyRlBgbottom = finder.castView(view, R.id.study_rl_bgbottom, "field 'studyRlBgbottom'");
  }

  @Override
  public void unbind(T target) {
    target.studyIvCiv = null;
    target.studyRlBgtop = null;
    target.studyTvTitle = null;
    target.studyRlBgbottom = null;
  }
}
