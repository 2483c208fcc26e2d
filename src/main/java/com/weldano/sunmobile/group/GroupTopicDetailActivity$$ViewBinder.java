/*
 * Binds the reply input, publish button, pull-to-refresh frame and list view of
 * GroupTopicDetailActivity onto its fields, on top of what the superclass binder binds, and clears
 * those four fields again on unbind.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class GroupTopicDetailActivity$$ViewBinder<T extends com.weldano.sunmobile.group.GroupTopicDetailActivity> extends BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // The base binder runs first in both bind and unbind, so its own fields are handled before
    // these four.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, citing the quoted field name, when the id is not in source; castView
    // then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.et_content_reply, "field 'mEtContentReply'");
    target.mEtContentReply = finder.castView(view, R.id.et_content_reply, "field 'mEtContentReply'");
    view = finder.findRequiredView(source, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    target.mTvPublishReply = finder.castView(view, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtContentReply = null;
    target.mTvPublishReply = null;
    target.mPtrFrameLayout = null;
    target.mLoadMoreListView = null;
  }
}
