/*
 * Binds the five views of the list header holder by id, and clears them on unbind. Every lookup is
 * required, so the header layout must contain the background image, name, head image, share
 * container and share button ids, or binding fails naming the missing field. castView gives each
 * view its field's type, so each id must refer to a view of that type.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class ListHeadView$HeadViewHolder$$ViewBinder<T extends ListHeadView.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_schoolmate_bj, "field 'ivSchoolmateBj'");
    target.ivSchoolmateBj = finder.castView(view, R.id.iv_schoolmate_bj, "field 'ivSchoolmateBj'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.ll_add_share, "field 'llAddShare'");
    target.llAddShare = finder.castView(view, R.id.ll_add_share, "field 'llAddShare'");
    view = finder.findRequiredView(source, R.id.iv_add_share, "field 'ivAddShare'");
    target.ivAddShare = finder.castView(view, R.id.iv_add_share, "field 'ivAddShare'");
  }

  @Override
  public void unbind(T target) {
    target.ivSchoolmateBj = null;
    target.tvUserName = null;
    target.civHeadImg = null;
    target.llAddShare = null;
    target.ivAddShare = null;
  }
}
