/*
 * Fills the title holder's two fields in order: the web view from csv_test_title, then the status
 * image from iv_test_status. Each lookup is required, so a header layout lacking either id fails
 * on binding; unbind nulls both fields.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MapExamTestAnswerFragment$TestTitleViewHolder$$ViewBinder<T extends MapExamTestAnswerFragment.TestTitleViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.csv_test_title, "field 'csvTestTitle'");
    target.csvTestTitle = finder.castView(view, R.id.csv_test_title, "field 'csvTestTitle'");
    view = finder.findRequiredView(source, R.id.iv_test_status, "field 'ivTestStatus'");
    target.ivTestStatus = finder.castView(view, R.id.iv_test_status, "field 'ivTestStatus'");
  }

  /**
   * Clearing both references lets the holder stop pointing at the inflated header views.
   */
  @Override public void unbind(T target) {
    target.csvTestTitle = null;
    target.ivTestStatus = null;
  }
}
