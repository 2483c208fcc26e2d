/*
 * Connects each view field of SchoolmateListAdapter.ViewHolder to the matching child of one list
 * row, and later drops those references. ButterKnife.bind(this, view) in the ViewHolder
 * constructor reaches bind with the row view as source. bind writes the nineteen fields in
 * declaration order, and unbind resets the same nineteen fields to null. The ViewHolder's
 * sourceTypeText field is left to the holder, which reads it only after bind has filled
 * tvSourceType.
 */
package com.weldano.sunmobile.schoolmate.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * Fills the SchoolmateListAdapter.ViewHolder fields from one row view and clears them in unbind.
 * Each field takes one findRequiredView call and, except vLineComment, one castView call on the same id.
 */
public class SchoolmateListAdapter$ViewHolder$$ViewBinder<T extends SchoolmateListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView looks the id up inside source and fails when the layout lacks it, putting the
   * field name from the description string into the error, so a row layout without, for example,
   * tv_zan_total is reported as field 'tvZanTotal'. castView then converts the found view to the
   * type the field is declared with, so the XML widget type must match that declaration.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field's lookup and cast pass the same id and
    // description.
    View view;
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'tvUserNickname'");
    target.tvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'tvUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_share_type, "field 'tvShareType'");
    target.tvShareType = finder.castView(view, R.id.tv_share_type, "field 'tvShareType'");
    view = finder.findRequiredView(source, R.id.tv_share_content, "field 'tvShareContent'");
    target.tvShareContent = finder.castView(view, R.id.tv_share_content, "field 'tvShareContent'");
    view = finder.findRequiredView(source, R.id.ll_share_content, "field 'llShareContent'");
    target.llShareContent = finder.castView(view, R.id.ll_share_content, "field 'llShareContent'");
    view = finder.findRequiredView(source, R.id.iv_share_content_img, "field 'ivShareContentImg'");
    target.ivShareContentImg = finder.castView(view, R.id.iv_share_content_img, "field 'ivShareContentImg'");
    view = finder.findRequiredView(source, R.id.tv_share_content_title, "field 'tvShareContentTitle'");
    target.tvShareContentTitle = finder.castView(view, R.id.tv_share_content_title, "field 'tvShareContentTitle'");
    view = finder.findRequiredView(source, R.id.nsgd_share_img, "field 'nsgdShareImg'");
    target.nsgdShareImg = finder.castView(view, R.id.nsgd_share_img, "field 'nsgdShareImg'");
    view = finder.findRequiredView(source, R.id.tv_date_report, "field 'tvDateReport'");
    target.tvDateReport = finder.castView(view, R.id.tv_date_report, "field 'tvDateReport'");
    view = finder.findRequiredView(source, R.id.tv_source_type, "field 'tvSourceType'");
    target.tvSourceType = finder.castView(view, R.id.tv_source_type, "field 'tvSourceType'");
    view = finder.findRequiredView(source, R.id.iv_share_delete, "field 'ivShareDelete'");
    target.ivShareDelete = finder.castView(view, R.id.iv_share_delete, "field 'ivShareDelete'");
    view = finder.findRequiredView(source, R.id.rl_comment_schoolmate, "field 'rlCommentSchoolmate'");
    target.rlCommentSchoolmate = finder.castView(view, R.id.rl_comment_schoolmate, "field 'rlCommentSchoolmate'");
    // vLineComment is declared as a plain View in the holder, so the found view is stored as is,
    // with no cast.
    view = finder.findRequiredView(source, R.id.v_line_comment, "field 'vLineComment'");
    target.vLineComment = view;
    view = finder.findRequiredView(source, R.id.lv_reply_comment, "field 'lvReplyComment'");
    target.lvReplyComment = finder.castView(view, R.id.lv_reply_comment, "field 'lvReplyComment'");
    view = finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    target.tvPraiseInclude = finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
    target.tvCommentInclude = finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
    view = finder.findRequiredView(source, R.id.rl_zan_img, "field 'rlZanImg'");
    target.rlZanImg = finder.castView(view, R.id.rl_zan_img, "field 'rlZanImg'");
    view = finder.findRequiredView(source, R.id.ry_img_zanlist, "field 'ryImgZanlist'");
    target.ryImgZanlist = finder.castView(view, R.id.ry_img_zanlist, "field 'ryImgZanlist'");
    view = finder.findRequiredView(source, R.id.tv_zan_total, "field 'tvZanTotal'");
    target.tvZanTotal = finder.castView(view, R.id.tv_zan_total, "field 'tvZanTotal'");
  }

  /**
   * Only the nineteen view fields are cleared; after this the holder's views are null until it is
   * bound to a row again.
   */
  @Override
  public void unbind(T target) {
    target.civHeadImg = null;
    target.tvUserNickname = null;
    target.tvShareType = null;
    target.tvShareContent = null;
    target.llShareContent = null;
    target.ivShareContentImg = null;
    target.tvShareContentTitle = null;
    target.nsgdShareImg = null;
    target.tvDateReport = null;
    target.tvSourceType = null;
    target.ivShareDelete = null;
    target.rlCommentSchoolmate = null;
    target.vLineComment = null;
    target.lvReplyComment = null;
    target.tvPraiseInclude = null;
    target.tvCommentInclude = null;
    target.rlZanImg = null;
    target.ryImgZanlist = null;
    target.tvZanTotal = null;
  }
}
