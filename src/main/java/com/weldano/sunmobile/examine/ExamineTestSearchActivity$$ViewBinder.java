/*
 * Binds the search grid into mGvTestSearch through ButterKnife's Finder, failing with the quoted
 * field name if the layout lacks it.
 */
package com.weldano.sunmobile.examine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ExamineTestSearchActivity$$ViewBinder<T extends ExamineTestSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.gv_test_search, "field 'mGvTestSearch'");
    target.mGvTestSearch = finder.castView(view, R.id.gv_test_search, "field 'mGvTestSearch'");
  }

  @Override public void unbind(T target) {

    // Clearing the field drops the activity's reference to the grid.
    target.mGvTestSearch = null;

  }
}
