/*
 * Attaches the six views of an announcement row to the fields of
 * HomeNewAnnounceAdatper.ViewHolder. Each view is looked up as required by id in the source, so a
 * missing id makes bind fail with a message naming the field. Each view is then cast to the
 * field's declared type. unbind clears every field that bind set.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class HomeNewAnnounceAdatper$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.main.adapter.HomeNewAnnounceAdatper.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_info, "field 'ivHeadInfo'");
    target.ivHeadInfo = finder.castView(view, R.id.iv_head_info, "field 'ivHeadInfo'");
    view = finder.findRequiredView(source, R.id.tv_title_info, "field 'tvTitleInfo'");
    target.tvTitleInfo = finder.castView(view, R.id.tv_title_info, "field 'tvTitleInfo'");
    view = finder.findRequiredView(source, R.id.tv_date_info, "field 'tvDateInfo'");
    target.tvDateInfo = finder.castView(view, R.id.tv_date_info, "field 'tvDateInfo'");
    view = finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    target.tvPraiseInclude = finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
    target.tvCommentInclude = finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
    // llContent is the row container whose click listener opens the announcement detail, so it is
    // bound along with the display views.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Nulls all six fields so the holder drops its references to the row's views; the holder needs a
   * fresh bind before reuse.
   */
  @Override public void unbind(T target) {
    target.ivHeadInfo = null;
    target.tvTitleInfo = null;
    target.tvDateInfo = null;
    target.tvPraiseInclude = null;
    target.tvCommentInclude = null;
    target.llContent = null;
  }
}
