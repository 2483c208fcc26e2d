/*
 * Binds three views of TrainTakePicActivity's layout to its fields by id and clears them again:
 * bind looks up each required view in source and casts it to the field's type, and unbind sets the
 * same three fields to null.
 */
package com.weldano.sunmobile.train;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class TrainTakePicActivity$$ViewBinder<T extends TrainTakePicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_image_include, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_image_include, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.et_title_train, "field 'mEtTitleTrain'");
    target.mEtTitleTrain = finder.castView(view, R.id.et_title_train, "field 'mEtTitleTrain'");
    view = (View) finder.findRequiredView(source, R.id.et_content_train, "field 'mEtContentTrain'");
    target.mEtContentTrain = finder.castView(view, R.id.et_content_train, "field 'mEtContentTrain'");
  }

  /**
   * Releases the references set in bind so the target no longer holds on to its views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEtTitleTrain = null;
    target.mEtContentTrain = null;
  }
}
