/*
 * Wires the views of one comment row into the fields of LiveCommentAdapter.ViewHolder. bind looks
 * up each id in the row, casts the view to the type of its field and stores it. unbind clears the
 * same eleven fields, so both methods need to be kept in step with the holder's field list.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LiveCommentAdapter$ViewHolder$$ViewBinder<T extends LiveCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the row has no view with
    // this id, so every id listed here has to exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.ll_item_comment, "field 'llItemComment'");
    // castView converts the found view to the declared type of llItemComment; if the layout
    // declares a different widget class for this id, binding fails here, naming the field.
    target.llItemComment = finder.castView(view, R.id.ll_item_comment, "field 'llItemComment'");
    view = (View) finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    target.tvPraiseInclude = finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    view = (View) finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
    target.tvCommentInclude = finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
    view = (View) finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_comment, "field 'tvNameComment'");
    target.tvNameComment = finder.castView(view, R.id.tv_name_comment, "field 'tvNameComment'");
    view = (View) finder.findRequiredView(source, R.id.tv_date_comment, "field 'tvDateComment'");
    target.tvDateComment = finder.castView(view, R.id.tv_date_comment, "field 'tvDateComment'");
    view = (View) finder.findRequiredView(source, R.id.iv_delete_comment, "field 'ivDeleteComment'");
    target.ivDeleteComment = finder.castView(view, R.id.iv_delete_comment, "field 'ivDeleteComment'");
    view = (View) finder.findRequiredView(source, R.id.tv_content_comment, "field 'tvContentComment'");
    target.tvContentComment = finder.castView(view, R.id.tv_content_comment, "field 'tvContentComment'");
    // vLineComment is declared as a plain View, so the found view is stored directly without a
    // cast.
    view = (View) finder.findRequiredView(source, R.id.v_line_comment, "field 'vLineComment'");
    target.vLineComment = view;
    view = (View) finder.findRequiredView(source, R.id.lv_reply_comment, "field 'lvReplyComment'");
    target.lvReplyComment = finder.castView(view, R.id.lv_reply_comment, "field 'lvReplyComment'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore'");
    target.tvSelectMore = finder.castView(view, R.id.tv_select_more, "field 'tvSelectMore'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views once the target is
    // unbound.
    target.llItemComment = null;
    target.tvPraiseInclude = null;
    target.tvCommentInclude = null;
    target.civHeadImg = null;
    target.tvNameComment = null;
    target.tvDateComment = null;
    target.ivDeleteComment = null;
    target.tvContentComment = null;
    target.vLineComment = null;
    target.lvReplyComment = null;
    target.tvSelectMore = null;
  }
}
