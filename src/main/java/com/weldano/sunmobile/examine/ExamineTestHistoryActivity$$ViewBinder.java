/*
 * Binds the four score header views of the test history screen into the activity's fields through
 * ButterKnife's Finder, after the parent binder has bound the inherited list views; unbind clears
 * the same fields after the parent's unbind.
 */
package com.weldano.sunmobile.examine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder;

public class ExamineTestHistoryActivity$$ViewBinder<T extends ExamineTestHistoryActivity> extends BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the inherited list fields are set before these header views
    // are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType'");
    target.tvScoreType = finder.castView(view, R.id.tv_score_type, "field 'tvScoreType'");
    view = finder.findRequiredView(source, R.id.tv_final_score, "field 'tvFinalScore'");
    target.tvFinalScore = finder.castView(view, R.id.tv_final_score, "field 'tvFinalScore'");
    view = finder.findRequiredView(source, R.id.tv_hint_score, "field 'tvHintScore'");
    target.tvHintScore = finder.castView(view, R.id.tv_hint_score, "field 'tvHintScore'");
    view = finder.findRequiredView(source, R.id.pb_test_score, "field 'pbTestScore'");
    target.pbTestScore = finder.castView(view, R.id.pb_test_score, "field 'pbTestScore'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to these views once binding ends.
    target.tvScoreType = null;
    target.tvFinalScore = null;
    target.tvHintScore = null;
    target.pbTestScore = null;

  }
}
