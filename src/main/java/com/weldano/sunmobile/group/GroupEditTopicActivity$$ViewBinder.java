/*
 * Finds the image RecyclerView and the topic EditText by id in the given source, casts each, and
 * stores them in the activity's fields; unbind sets both back to null. Both lookups go through
 * findRequiredView, so binding fails at once if either id is absent from the layout.
 */
package com.weldano.sunmobile.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupEditTopicActivity$$ViewBinder<T extends com.weldano.sunmobile.group.GroupEditTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // RecyclerView com.weldano.sunmobile.group.GroupEditTopicActivity.mRecyclerView
    view = (View) finder.findRequiredView(source, R.id.rv_image_include, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_image_include, "field 'mRecyclerView'");
    // EditText com.weldano.sunmobile.group.GroupEditTopicActivity.mEtContentTopic
    view = (View) finder.findRequiredView(source, R.id.et_content_topic, "field 'mEtContentTopic'");
    target.mEtContentTopic = (EditText) finder.castView(view, R.id.et_content_topic, "field 'mEtContentTopic'");
  }

  @Override
  public void unbind(T target) {
    // Clears each bound field so the activity stops holding its views after unbinding.
    target.mRecyclerView = null;
    target.mEtContentTopic = null;
  }
}
