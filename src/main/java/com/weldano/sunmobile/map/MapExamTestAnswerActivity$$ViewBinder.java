/*
 * Copies five views from the activity's layout into its package-visible fields, then clears them
 * again. bind looks up each required id through the ButterKnife finder, which fails when the id is
 * absent, and casts the view to the field's type. unbind sets the same fields back to null. bind
 * must run before any code reads these fields.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MapExamTestAnswerActivity$$ViewBinder<T extends com.weldano.sunmobile.map.MapExamTestAnswerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is passed along so that a missing-view or wrong-type error
        // names the field the view was meant for.
        view = finder.findRequiredView(source, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
        target.mChronometerExamineTime = finder.castView(view, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
        view = finder.findRequiredView(source, R.id.vp_content_test, "field 'mVpContentTest'");
        target.mVpContentTest = finder.castView(view, R.id.vp_content_test, "field 'mVpContentTest'");
        view = finder.findRequiredView(source, R.id.btn_examine_last, "field 'mBtnExamineLast'");
        target.mBtnExamineLast = finder.castView(view, R.id.btn_examine_last, "field 'mBtnExamineLast'");
        view = finder.findRequiredView(source, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
        target.mBtnExamineCurrentItem = finder.castView(view, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
        view = finder.findRequiredView(source, R.id.btn_examine_next, "field 'mBtnExamineNext'");
        target.mBtnExamineNext = finder.castView(view, R.id.btn_examine_next, "field 'mBtnExamineNext'");
    }

    /**
     * Clears exactly the fields that bind sets, so a view added to bind must also be nulled here.
     */
    @Override public void unbind(T target) {
        target.mChronometerExamineTime = null;
        target.mVpContentTest = null;
        target.mBtnExamineLast = null;
        target.mBtnExamineCurrentItem = null;
        target.mBtnExamineNext = null;
    }
}
