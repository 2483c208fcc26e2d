/*
 * Binds the grid view with id gv_test_search onto the search activity's field and clears it on
 * unbind; findRequiredView fails with the quoted field name if the layout lacks that id.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MapExamTestSearchActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapExamTestSearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_test_search, "field 'mGvTestSearch'");
    target.mGvTestSearch = finder.castView(view, R.id.gv_test_search, "field 'mGvTestSearch'");
  }

  @Override public void unbind(T target) {
    target.mGvTestSearch = null;
  }
}
