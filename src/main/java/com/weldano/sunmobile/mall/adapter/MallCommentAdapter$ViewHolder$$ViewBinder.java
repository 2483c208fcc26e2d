/*
 * Fills the name, date and content text fields of a comment row holder from its row view, and
 * clears the three fields again on unbind.
 */
package com.weldano.sunmobile.mall.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MallCommentAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.mall.adapter.MallCommentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks this id, naming the field in the message.
    // The same holds for the other two lookups.
    view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvCommentName'");
    target.tvCommentName = finder.castView(view, R.id.tv_comment_name, "field 'tvCommentName'");
    view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvCommentDate'");
    target.tvCommentDate = finder.castView(view, R.id.tv_comment_date, "field 'tvCommentDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
  }

  @Override public void unbind(T target) {
    target.tvCommentName = null;
    target.tvCommentDate = null;
    target.tvCommentContent = null;
  }
}
