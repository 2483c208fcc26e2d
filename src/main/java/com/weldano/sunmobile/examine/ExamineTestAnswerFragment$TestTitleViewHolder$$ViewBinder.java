/*
 * Binds the header view holder of the fragment. bind looks up the web view for the question title
 * and the status image, and casts each into its field. The finder reports a missing view using the
 * quoted field name. unbind nulls both fields.
 */
package com.weldano.sunmobile.examine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ExamineTestAnswerFragment$TestTitleViewHolder$$ViewBinder<T extends ExamineTestAnswerFragment.TestTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.csv_test_title, "field 'csvTestTitle'");
    target.csvTestTitle = finder.castView(view, R.id.csv_test_title, "field 'csvTestTitle'");
    view = finder.findRequiredView(source, R.id.iv_test_status, "field 'ivTestStatus'");
    target.ivTestStatus = finder.castView(view, R.id.iv_test_status, "field 'ivTestStatus'");
  }

  @Override public void unbind(T target) {
    target.csvTestTitle = null;
    target.ivTestStatus = null;
  }
}
