/*
 * Binds the history screen's three score TextViews from the layout onto the activity's fields
 * after first running the base list screen's binder, and on unbind calls the base unbind and sets
 * these fields back to null.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.weldano.sunmobile.R;

public class MapExamTestHistoryActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapExamTestHistoryActivity> extends com.weldano.sunmobile.base.app.BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, so every id
    // bound here must exist in mapexam_act_history.
    view = finder.findRequiredView(source, R.id.tv_score_type, "field 'tvScoreType'");
    target.tvScoreType = finder.castView(view, R.id.tv_score_type, "field 'tvScoreType'");
    view = finder.findRequiredView(source, R.id.tv_final_score, "field 'tvFinalScore'");
    target.tvFinalScore = finder.castView(view, R.id.tv_final_score, "field 'tvFinalScore'");
    view = finder.findRequiredView(source, R.id.tv_hint_score, "field 'tvHintScore'");
    target.tvHintScore = finder.castView(view, R.id.tv_hint_score, "field 'tvHintScore'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tvScoreType = null;
    target.tvFinalScore = null;
    target.tvHintScore = null;
  }
}
