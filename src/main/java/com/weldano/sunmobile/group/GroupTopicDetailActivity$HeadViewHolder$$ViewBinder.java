/*
 * Binds the nine header views of a topic detail page onto a HeadViewHolder. For each id,
 * findRequiredView finds the view in source and castView casts it to the holder field's type; the
 * quoted field name appears in the failure message. unbind sets the same nine fields back to null.
 * There is no superclass binder here, so it implements ViewBinder directly.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GroupTopicDetailActivity$HeadViewHolder$$ViewBinder<T extends com.weldano.sunmobile.group.GroupTopicDetailActivity.HeadViewHolder> implements ViewBinder<T> {
  /**
   * source is the header view given to ButterKnife.bind in the holder's constructor, so every id
   * must exist inside the inflated header layout rather than the activity's layout.
   */
  @Override public void bind(Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rl_topic_head, "field 'rlTopicHead'");
    target.rlTopicHead = finder.castView(view, R.id.rl_topic_head, "field 'rlTopicHead'");
    view = finder.findRequiredView(source, R.id.civ_head_img, "field 'civHeadImg'");
    target.civHeadImg = finder.castView(view, R.id.civ_head_img, "field 'civHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_name_topic, "field 'tvNameTopic'");
    target.tvNameTopic = finder.castView(view, R.id.tv_name_topic, "field 'tvNameTopic'");
    view = finder.findRequiredView(source, R.id.tv_date_topic, "field 'tvDateTopic'");
    target.tvDateTopic = finder.castView(view, R.id.tv_date_topic, "field 'tvDateTopic'");
    view = finder.findRequiredView(source, R.id.iv_delete_topic, "field 'ivDeleteTopic'");
    target.ivDeleteTopic = finder.castView(view, R.id.iv_delete_topic, "field 'ivDeleteTopic'");
    view = finder.findRequiredView(source, R.id.tv_content_topic, "field 'tvContentTopic'");
    target.tvContentTopic = finder.castView(view, R.id.tv_content_topic, "field 'tvContentTopic'");
    view = finder.findRequiredView(source, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    target.tvPraiseInclude = finder.castView(view, R.id.tv_praise_include, "field 'tvPraiseInclude'");
    view = finder.findRequiredView(source, R.id.tv_comment_include, "field 'tvCommentInclude'");
    target.tvCommentInclude = finder.castView(view, R.id.tv_comment_include, "field 'tvCommentInclude'");
    view = finder.findRequiredView(source, R.id.gv_image_topic, "field 'gvImageTopic'");
    target.gvImageTopic = finder.castView(view, R.id.gv_image_topic, "field 'gvImageTopic'");
  }

  /**
   * Nulls exactly the fields bound above, in the same order, so the holder stops referencing the
   * header views.
   */
  @Override public void unbind(T target) {
    target.rlTopicHead = null;
    target.civHeadImg = null;
    target.tvNameTopic = null;
    target.tvDateTopic = null;
    target.ivDeleteTopic = null;
    target.tvContentTopic = null;
    target.tvPraiseInclude = null;
    target.tvCommentInclude = null;
    target.gvImageTopic = null;
  }
}
