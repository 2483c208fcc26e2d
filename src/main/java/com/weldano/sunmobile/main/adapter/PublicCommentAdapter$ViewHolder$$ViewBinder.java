/*
 * Binds each view of a comment row into PublicCommentAdapter.ViewHolder: the praise and reply
 * counters, the avatar, name, date, delete icon and content, a divider, the nested reply list and
 * the more-replies link. Every lookup is required, so binding throws when the layout lacks one of
 * these ids. Unbind clears all eleven references.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

@SuppressWarnings("unchecked")
public class PublicCommentAdapter$ViewHolder$$ViewBinder<T extends PublicCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        // castView casts the found view to the field's declared type, here a RelativeLayout, and
        // fails when the layout holds another widget under that id.
        target.llItemComment = finder.castView((View) finder.findRequiredView(source, R.id.ll_item_comment, "field 'llItemComment'"), R.id.ll_item_comment, "field 'llItemComment'");
        target.tvPraiseInclude = finder.castView((View) finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'"), R.id.tv_praise_include, "field 'tvPraiseInclude'");
        target.tvCommentInclude = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'"), R.id.tv_comment_include, "field 'tvCommentInclude'");
        target.civHeadImg = finder.castView((View) finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'"), R.id.civ_head_img, "field 'civHeadImg'");
        target.tvNameComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_comment, "field 'tvNameComment'"), R.id.tv_name_comment, "field 'tvNameComment'");
        target.tvDateComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_date_comment, "field 'tvDateComment'"), R.id.tv_date_comment, "field 'tvDateComment'");
        target.ivDeleteComment = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete_comment, "field 'ivDeleteComment'"), R.id.iv_delete_comment, "field 'ivDeleteComment'");
        target.tvContentComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_content_comment, "field 'tvContentComment'"), R.id.tv_content_comment, "field 'tvContentComment'");
        // The divider is stored as a plain View, so this line skips the cast that the other fields
        // need.
        target.vLineComment = finder.findRequiredView(source, R.id.v_line_comment, "field 'vLineComment'");
        // This is the NoScrollListView that initCommentReply later gives a reply adapter.
        target.lvReplyComment = finder.castView((View) finder.findRequiredView(source, R.id.lv_reply_comment, "field 'lvReplyComment'"), R.id.lv_reply_comment, "field 'lvReplyComment'");
        target.tvSelectMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_more, "field 'tvSelectMore'"), R.id.tv_select_more, "field 'tvSelectMore'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field keeps the holder from holding on to the row's views after
        // unbinding.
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
