/*
 * Wires the detail screen's widgets to its fields and releases them again, for the ButterKnife
 * library. bind looks up each of nineteen views by resource id in the given source, casts it to
 * the field's declared type and stores it in the target activity. unbind sets the same nineteen
 * fields back to null. The target's fields must stay non-private and keep these types, because
 * this class writes them directly. bind must also run before the activity reads any of them.
 */
package com.weldano.sunmobile.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

/**
 * The type bound T lets one binder serve MapExamTestDetailActivity or any subclass of it, since
 * only fields declared in that activity are written.
 */
public class MapExamTestDetailActivity$$ViewBinder<T extends MapExamTestDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup; it only holds the found view between
        // the find and the cast.
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the source,
        // so a layout lacking any of these ids stops binding at that point. The quoted text names
        // the field in the resulting error.
        view = (View) finder.findRequiredView(source, R.id.tv_examine_name, "field 'mTvExamineName'");
        // castView narrows the generic View to the field's TextView type, using the id and field
        // text to describe a type mismatch.
        target.mTvExamineName = (TextView) finder.castView(view, R.id.tv_examine_name, "field 'mTvExamineName'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_count, "field 'mTvExamineCount'");
        target.mTvExamineCount = (TextView) finder.castView(view, R.id.tv_examine_count, "field 'mTvExamineCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_duration, "field 'mTvExamineDuration'");
        target.mTvExamineDuration = (TextView) finder.castView(view, R.id.tv_examine_duration, "field 'mTvExamineDuration'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_total_score, "field 'mTvExamineTotalScore'");
        target.mTvExamineTotalScore = (TextView) finder.castView(view, R.id.tv_examine_total_score, "field 'mTvExamineTotalScore'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_pass_score, "field 'mTvExaminePassScore'");
        target.mTvExaminePassScore = (TextView) finder.castView(view, R.id.tv_examine_pass_score, "field 'mTvExaminePassScore'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_start_time, "field 'mTvExamineStartTime'");
        target.mTvExamineStartTime = (TextView) finder.castView(view, R.id.tv_examine_start_time, "field 'mTvExamineStartTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_end_time, "field 'mTvExamineEndTime'");
        target.mTvExamineEndTime = (TextView) finder.castView(view, R.id.tv_examine_end_time, "field 'mTvExamineEndTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_target, "field 'mTvExamineTarget'");
        target.mTvExamineTarget = (TextView) finder.castView(view, R.id.tv_examine_target, "field 'mTvExamineTarget'");
        // The containers here are cast to LinearLayout, so the layout XML for these ids must use
        // that class or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.ll_examine_target, "field 'mLlExamineTarget'");
        target.mLlExamineTarget = (LinearLayout) finder.castView(view, R.id.ll_examine_target, "field 'mLlExamineTarget'");
        view = (View) finder.findRequiredView(source, R.id.ll_examine_intro, "field 'mLlExamineIntro'");
        target.mLlExamineIntro = (LinearLayout) finder.castView(view, R.id.ll_examine_intro, "field 'mLlExamineIntro'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_intro, "field 'mTvExamineIntro'");
        target.mTvExamineIntro = (TextView) finder.castView(view, R.id.tv_examine_intro, "field 'mTvExamineIntro'");
        view = (View) finder.findRequiredView(source, R.id.v_line_examine, "field 'mVLineExamine'");
        // The divider field is declared as a plain View, so it needs no cast and is stored as
        // found.
        target.mVLineExamine = view;
        view = (View) finder.findRequiredView(source, R.id.btn_examine_enroll_again, "field 'mBtnExamineEnrollAgain'");
        target.mBtnExamineEnrollAgain = (TextView) finder.castView(view, R.id.btn_examine_enroll_again, "field 'mBtnExamineEnrollAgain'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_blank, "field 'mTvExamineBlank'");
        target.mTvExamineBlank = (TextView) finder.castView(view, R.id.tv_examine_blank, "field 'mTvExamineBlank'");
        view = (View) finder.findRequiredView(source, R.id.btn_examine_history, "field 'mBtnExamineHistory'");
        target.mBtnExamineHistory = (TextView) finder.castView(view, R.id.btn_examine_history, "field 'mBtnExamineHistory'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_start_title, "field 'tvExamineStartTitle'");
        target.tvExamineStartTitle = (TextView) finder.castView(view, R.id.tv_examine_start_title, "field 'tvExamineStartTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_examine_end_title, "field 'tvExamineEndTitle'");
        target.tvExamineEndTitle = (TextView) finder.castView(view, R.id.tv_examine_end_title, "field 'tvExamineEndTitle'");
        view = (View) finder.findRequiredView(source, R.id.exam_ll, "field 'examLl'");
        target.examLl = (LinearLayout) finder.castView(view, R.id.exam_ll, "field 'examLl'");
        view = (View) finder.findRequiredView(source, R.id.exam_ll_pass, "field 'examLlPass'");
        target.examLlPass = (LinearLayout) finder.castView(view, R.id.exam_ll_pass, "field 'examLlPass'");
    }

    /**
     * Nulling every bound field lets the views be released once the activity no longer needs them;
     * after this the activity must not use any of these fields.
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
        target.tvExamineStartTitle = null;
        target.tvExamineEndTitle = null;
        target.examLl = null;
        target.examLlPass = null;
    }
}
