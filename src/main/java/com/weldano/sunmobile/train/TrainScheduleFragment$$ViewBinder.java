/*
 * Binds the view with id recyclerview in the given source to the fragment's loadMoreListView
 * field, failing if the view is missing, and sets the field to null on unbind.
 */
package com.weldano.sunmobile.train;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class TrainScheduleFragment$$ViewBinder<T extends com.weldano.sunmobile.train.TrainScheduleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'loadMoreListView'");
    target.loadMoreListView = finder.castView(view, R.id.recyclerview, "field 'loadMoreListView'");
  }

  @Override
  public void unbind(T target) {
    target.loadMoreListView = null;
  }
}
