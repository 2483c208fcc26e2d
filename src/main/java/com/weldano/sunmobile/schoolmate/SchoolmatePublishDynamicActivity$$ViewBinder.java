/*
 * Generated ButterKnife binder that finds the text input and the image RecyclerView of
 * SchoolmatePublishDynamicActivity by id and casts them into its fields; unbind sets both back to
 * null. It has no base binder to call.
 */
package com.weldano.sunmobile.schoolmate;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class SchoolmatePublishDynamicActivity$$ViewBinder<T extends com.weldano.sunmobile.schoolmate.SchoolmatePublishDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.et_publish_dynamic, "field 'mEtPublishContent'");
    target.mEtPublishContent = finder.castView(view, R.id.et_publish_dynamic, "field 'mEtPublishContent'");
    view = finder.findRequiredView(source, R.id.rv_image_include, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_image_include, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {

    target.mEtPublishContent = null;
    target.mRecyclerView = null;
  }
}
