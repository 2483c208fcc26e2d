/*
 * Binds the four views of one StudyTalentAdapter row: rank, avatar, name and points text. bind
 * looks up each id in source and casts the view to the field's type. It fails with the quoted
 * field name if a view is missing or is of another type. unbind sets the fields back to null.
 */
package com.weldano.sunmobile.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.CircleImageView;

public class StudyTalentAdapter$ViewHolder$$ViewBinder<T extends StudyTalentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank_talent, "field 'tvRankTalent'");
    target.tvRankTalent = finder.<TextView>castView(view, R.id.tv_rank_talent, "field 'tvRankTalent'");
    // The avatar field is found under the id tv_img_talent, which must hold a CircleImageView for
    // the cast to succeed.
    view = finder.findRequiredView(source, R.id.tv_img_talent, "field 'ivImgTalent'");
    target.ivImgTalent = finder.<CircleImageView>castView(view, R.id.tv_img_talent, "field 'ivImgTalent'");
    view = finder.findRequiredView(source, R.id.tv_name_talent, "field 'tvNameTalent'");
    target.tvNameTalent = finder.<TextView>castView(view, R.id.tv_name_talent, "field 'tvNameTalent'");
    view = finder.findRequiredView(source, R.id.tv_integral_talent, "field 'tvIntegralTalent'");
    target.tvIntegralTalent = finder.<TextView>castView(view, R.id.tv_integral_talent, "field 'tvIntegralTalent'");
  }

  @Override
  public void unbind(T target) {
    target.tvRankTalent = null;
    target.ivImgTalent = null;
    target.tvNameTalent = null;
    target.tvIntegralTalent = null;
  }
}
