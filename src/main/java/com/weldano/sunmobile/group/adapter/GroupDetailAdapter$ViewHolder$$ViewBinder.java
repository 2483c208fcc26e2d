/*
 * Connects each view field of the detail adapter's row holder to its view in a row layout, and
 * clears those fields again. bind looks up each id in the source with findRequiredView, which
 * fails with the quoted field description when the id is missing. It then casts the view to the
 * field's declared type. unbind sets the same eight fields back to null so the holder stops
 * referring to the row's views.
 */
package com.weldano.sunmobile.group.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupDetailAdapter$ViewHolder$$ViewBinder<T extends com.weldano.sunmobile.group.adapter.GroupDetailAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // Each pair of lines is a lookup then a cast, and the quoted text names the field so an
        // error points at it. tvDeleteTopic is declared as an ImageView, so the view with that id
        // must be an ImageView for its cast to succeed.
        view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
        target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
        view = finder.findRequiredView(source, R.id.tv_name_topic, "field 'tvNameTopic'");
        target.tvNameTopic = finder.castView(view, R.id.tv_name_topic, "field 'tvNameTopic'");
        view = finder.findRequiredView(source, R.id.tv_date_topic, "field 'tvDateTopic'");
        target.tvDateTopic = finder.castView(view, R.id.tv_date_topic, "field 'tvDateTopic'");
        view = finder.findRequiredView(source, R.id.tv_delete_topic, "field 'tvDeleteTopic'");
        target.tvDeleteTopic = finder.castView(view, R.id.tv_delete_topic, "field 'tvDeleteTopic'");
        view = finder.findRequiredView(source, R.id.tv_content_topic, "field 'tvContentTopic'");
        target.tvContentTopic = finder.castView(view, R.id.tv_content_topic, "field 'tvContentTopic'");
        view = finder.findRequiredView(source, R.id.gv_image_topic, "field 'gvImageTopic'");
        target.gvImageTopic = finder.castView(view, R.id.gv_image_topic, "field 'gvImageTopic'");
        view = finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
        target.tvPraiseInclude = finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
        view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
        target.tvCommentInclude = finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
    }

    @Override
    public void unbind(T target) {
        // The set of fields cleared here must match the set filled in bind, so a new holder field
        // needs a line in both methods.
        target.civHeadImg = null;
        target.tvNameTopic = null;
        target.tvDateTopic = null;
        target.tvDeleteTopic = null;
        target.tvContentTopic = null;
        target.gvImageTopic = null;
        target.tvPraiseInclude = null;
        target.tvCommentInclude = null;
    }
}
