/*
 * Binds LiveCommentActivity's content container, reply input and publish button with ButterKnife.
 * The base list binder binds its own views first, and unbind clears the same three fields after
 * the base unbind. Each lookup is required, so a layout without one of these ids fails at bind
 * time, and the quoted field name appears in the error.
 */
package com.weldano.sunmobile.live;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class LiveCommentActivity$$ViewBinder<T extends LiveCommentActivity> extends BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout)finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = (View) finder.findRequiredView(source, R.id.et_content_reply, "field 'mEtContentReply'");
    target.mEtContentReply = (EditText)finder.castView(view, R.id.et_content_reply, "field 'mEtContentReply'");
    view = (View) finder.findRequiredView(source, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    target.mTvPublishReply = (TextView)finder.castView(view, R.id.tv_publish_reply, "field 'mTvPublishReply'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.rlContent = null;
    target.mEtContentReply = null;
    target.mTvPublishReply = null;
  }
}
