/*
 * Wires the four views of a reply row into LiveCommentReplyAdapter.ViewHolder. bind finds each
 * required id and casts it to its field's type, and unbind clears the same fields.
 */
package com.weldano.sunmobile.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class LiveCommentReplyAdapter$ViewHolder$$ViewBinder<T extends LiveCommentReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_reply_content, "field 'tvReplyContent'");
    target.tvReplyContent = finder.castView(view, R.id.tv_reply_content, "field 'tvReplyContent'");
    // The view with id ll_reply is stored in rlReply and cast to that field's RelativeLayout type,
    // so a different widget class in the layout fails here.
    view = (View) finder.findRequiredView(source, R.id.ll_reply, "field 'rlReply'");
    target.rlReply = finder.castView(view, R.id.ll_reply, "field 'rlReply'");
    view = (View) finder.findRequiredView(source, R.id.tv_date_reply, "field 'tvDateReply'");
    target.tvDateReply = finder.castView(view, R.id.tv_date_reply, "field 'tvDateReply'");
    view = (View) finder.findRequiredView(source, R.id.iv_delete_reply, "field 'ivDeleteReply'");
    target.ivDeleteReply = finder.castView(view, R.id.iv_delete_reply, "field 'ivDeleteReply'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the holder's references to the reply row's views.
    target.tvReplyContent = null;
    target.rlReply = null;
    target.tvDateReply = null;
    target.ivDeleteReply = null;
  }
}
