/*
 * Loads the detail screen's views into the fields of an ExamineTestDetailActivity, and unbind
 * releases them. bind looks up each view in the given source by its resource id. It casts the view
 * to the field's declared type and assigns it to the matching package-visible field.
 * findRequiredView fails on a missing id, and its error names the field through the quoted
 * description. bind must run before the activity reads any of these fields, and unbind clears
 * every field that bind set.
 */
package com.weldano.sunmobile.examine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

/**
 * The type bound lets the same binder serve ExamineTestDetailActivity and any subclass of it.
 */
public class ExamineTestDetailActivity$$ViewBinder<T extends ExamineTestDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    // One local is reused for each lookup; it only carries a view from findRequiredView to the
    // cast or assignment that follows.
    View view;
    view = finder.findRequiredView(source, R.id.tv_examine_name, "field 'mTvExamineName'");
    target.mTvExamineName = finder.castView(view, R.id.tv_examine_name, "field 'mTvExamineName'");
    view = finder.findRequiredView(source, R.id.tv_examine_count, "field 'mTvExamineCount'");
    target.mTvExamineCount = finder.castView(view, R.id.tv_examine_count, "field 'mTvExamineCount'");
    view = finder.findRequiredView(source, R.id.tv_examine_duration, "field 'mTvExamineDuration'");
    target.mTvExamineDuration = finder.castView(view, R.id.tv_examine_duration, "field 'mTvExamineDuration'");
    view = finder.findRequiredView(source, R.id.tv_examine_total_score, "field 'mTvExamineTotalScore'");
    target.mTvExamineTotalScore = finder.castView(view, R.id.tv_examine_total_score, "field 'mTvExamineTotalScore'");
    view = finder.findRequiredView(source, R.id.tv_examine_pass_score, "field 'mTvExaminePassScore'");
    target.mTvExaminePassScore = finder.castView(view, R.id.tv_examine_pass_score, "field 'mTvExaminePassScore'");
    view = finder.findRequiredView(source, R.id.tv_examine_start_time, "field 'mTvExamineStartTime'");
    target.mTvExamineStartTime = finder.castView(view, R.id.tv_examine_start_time, "field 'mTvExamineStartTime'");
    view = finder.findRequiredView(source, R.id.tv_examine_end_time, "field 'mTvExamineEndTime'");
    target.mTvExamineEndTime = finder.castView(view, R.id.tv_examine_end_time, "field 'mTvExamineEndTime'");
    view = finder.findRequiredView(source, R.id.tv_examine_target, "field 'mTvExamineTarget'");
    target.mTvExamineTarget = finder.castView(view, R.id.tv_examine_target, "field 'mTvExamineTarget'");
    view = finder.findRequiredView(source, R.id.ll_examine_target, "field 'mLlExamineTarget'");
    target.mLlExamineTarget = finder.castView(view, R.id.ll_examine_target, "field 'mLlExamineTarget'");
    view = finder.findRequiredView(source, R.id.ll_examine_intro, "field 'mLlExamineIntro'");
    target.mLlExamineIntro = finder.castView(view, R.id.ll_examine_intro, "field 'mLlExamineIntro'");
    view = finder.findRequiredView(source, R.id.tv_examine_intro, "field 'mTvExamineIntro'");
    target.mTvExamineIntro = finder.castView(view, R.id.tv_examine_intro, "field 'mTvExamineIntro'");
    // mVLineExamine is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.v_line_examine, "field 'mVLineExamine'");
    target.mVLineExamine = view;
    view = finder.findRequiredView(source, R.id.btn_examine_enroll_again, "field 'mBtnExamineEnrollAgain'");
    target.mBtnExamineEnrollAgain = finder.castView(view, R.id.btn_examine_enroll_again, "field 'mBtnExamineEnrollAgain'");
    view = finder.findRequiredView(source, R.id.tv_examine_blank, "field 'mTvExamineBlank'");
    target.mTvExamineBlank = finder.castView(view, R.id.tv_examine_blank, "field 'mTvExamineBlank'");
    view = finder.findRequiredView(source, R.id.btn_examine_history, "field 'mBtnExamineHistory'");
    target.mBtnExamineHistory = finder.castView(view, R.id.btn_examine_history, "field 'mBtnExamineHistory'");
  }

  /**
   * unbind nulls exactly the fields that bind assigned, so the activity keeps no references to its
   * views after unbinding. Any activity code that reads one of these fields afterwards gets null.
   */
  @Override
  public void unbind(T target) {
    target.mTvExamineName = null;
    target.mTvExamineCount = null;
    target.mTvExamineDuration = null;
    target.mTvExamineTotalScore = null;
    target.mTvExaminePassScore = null;
    target.mTvExamineStartTime = null;
    target.mTvExamineEndTime = null;
    target.mTvExamineTarget = null;
    target.mLlExamineTarget = null;
    target.mLlExamineIntro = null;
    target.mTvExamineIntro = null;
    target.mVLineExamine = null;
    target.mBtnExamineEnrollAgain = null;
    target.mTvExamineBlank = null;
    target.mBtnExamineHistory = null;
  }
}
