/*
 * Generated ButterKnife binder that finds the reply bar views of SchoolmateListActivity by id and
 * stores them in its package-visible fields after the base list binder has bound its own views;
 * unbind clears the same four fields after the base binder. findRequiredView fails when an id is
 * missing from the layout.
 */
package com.weldano.sunmobile.schoolmate;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class SchoolmateListActivity$$ViewBinder<T extends com.weldano.sunmobile.schoolmate.SchoolmateListActivity> extends BaseRelativeListActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
    target.mLlReply = finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
    view = finder.findRequiredView(source, R.id.et_content_reply, "field 'mEtContentReply'");
    target.mEtContentReply = finder.castView(view, R.id.et_content_reply, "field 'mEtContentReply'");
    view = finder.findRequiredView(source, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    target.mTvPublishReply = finder.castView(view, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    view = finder.findRequiredView(source, R.id.v_line_reply, "field 'mVLineReply'");
    // The divider field is a plain View, so no cast is needed here.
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
