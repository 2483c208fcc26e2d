/*
 * Adds four fields of SchoolmateDetailActivity to the top-list binding. bind runs the parent's
 * bind first, then looks up the reply bar, its input, its publish button and a line view. unbind
 * clears the parent's fields before these four.
 */
package com.weldano.sunmobile.schoolmate;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class SchoolmateDetailActivity$$ViewBinder<T extends SchoolmateDetailActivity> extends BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
    target.mLlReply = finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
    view = finder.findRequiredView(source, R.id.et_content_reply, "field 'mEtContentReply'");
    target.mEtContentReply = finder.castView(view, R.id.et_content_reply, "field 'mEtContentReply'");
    view = finder.findRequiredView(source, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    target.mTvPublishReply = finder.castView(view, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    view = finder.findRequiredView(source, R.id.v_line_reply, "field 'mVLineReply'");
    // The line is held as a plain View, so no castView is needed.
    target.mVLineReply = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLlReply = null;
    target.mEtContentReply = null;
    target.mTvPublishReply = null;
    target.mVLineReply = null;
  }
}
