/*
 * Binds the fragment's recyclerview field to the view with id recyclerview inside the given
 * source, failing if that view is missing, and sets the field back to null on unbind.
 */
package com.weldano.sunmobile.train;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class TrainClassResFragment$$ViewBinder<T extends com.weldano.sunmobile.train.TrainClassResFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
  }
}
