/*
 * Copies four views out of a reply row into the adapter's row holder, and later clears them. bind
 * looks up each required view by resource ID and casts it to the field's widget type. The quoted
 * field name is passed along for the error message when a view is missing or has the wrong type.
 * unbind nulls the same four fields.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * The type is generic over the holder type so it also binds to subclasses; the target's fields
 * must stay non-private for these direct assignments.
 */
public class publicReplyAdapter$ViewHolder$$ViewBinder<T extends publicReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_reply_content, "field 'tvReplyContent'");
        target.tvReplyContent = (TextView) finder.castView(view, R.id.tv_reply_content, "field 'tvReplyContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_reply, "field 'rlReply'");
        target.rlReply = (RelativeLayout) finder.castView(view, R.id.ll_reply, "field 'rlReply'");
        view = (View) finder.findRequiredView(source, R.id.tv_date_reply, "field 'tvDateReply'");
        target.tvDateReply = (TextView) finder.castView(view, R.id.tv_date_reply, "field 'tvDateReply'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete_reply, "field 'ivDeleteReply'");
        target.ivDeleteReply = (ImageView) finder.castView(view, R.id.iv_delete_reply, "field 'ivDeleteReply'");
    }

    @Override
    public void unbind(T target) {
        target.tvReplyContent = null;
        target.rlReply = null;
        target.tvDateReply = null;
        target.ivDeleteReply = null;
    }
}
