/*
 * Binds the three views that belong only to the comment screen, after the parent binder has bound
 * the shared list-screen views. unbind clears them after the parent's unbind. Each lookup is
 * required, so a layout missing rl_content, et_content_reply or tv_publish_reply fails at bind
 * time with the quoted field name.
 */
package com.weldano.sunmobile.main;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class PublicCommentActivity$$ViewBinder<T extends PublicCommentActivity> extends BaseActivityWithTopList$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent's views are bound first, so the base-class fields are set before these.
        super.bind(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");

        view = (View) finder.findRequiredView(source, R.id.et_content_reply, "field 'mEtContentReply'");
        target.mEtContentReply = (EditText) finder.castView(view, R.id.et_content_reply, "field 'mEtContentReply'");

        view = (View) finder.findRequiredView(source, R.id.tv_publish_reply, "field 'mTvPublishReply'");
        target.mTvPublishReply = (TextView) finder.castView(view, R.id.tv_publish_reply, "field 'mTvPublishReply'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.rlContent = null;
        target.mEtContentReply = null;
        target.mTvPublishReply = null;
    }
}
