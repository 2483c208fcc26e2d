/*
 * Binds the answer screen's five views to the activity's package-private fields and clears them
 * again. bind looks up each view by resource id through the finder, which fails and reports the
 * quoted field name if a view is missing, then casts the view to the field's type; unbind sets the
 * same five fields back to null.
 */
package com.weldano.sunmobile.examine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.AnticlockwiseChronometer;

/**
 * The generic bound lets one binder fill the fields of ExamineTestAnswerActivity or any subclass
 * of it.
 */
public class ExamineTestAnswerActivity$$ViewBinder<T extends ExamineTestAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
    target.mChronometerExamineTime = (AnticlockwiseChronometer) finder.castView(view, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
    view = (View) finder.findRequiredView(source, R.id.vp_content_test, "field 'mVpContentTest'");
    target.mVpContentTest = (ViewPager) finder.castView(view, R.id.vp_content_test, "field 'mVpContentTest'");
    view = (View) finder.findRequiredView(source, R.id.btn_examine_last, "field 'mBtnExamineLast'");
    target.mBtnExamineLast = (TextView) finder.castView(view, R.id.btn_examine_last, "field 'mBtnExamineLast'");
    view = (View) finder.findRequiredView(source, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
    target.mBtnExamineCurrentItem = (TextView) finder.castView(view, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
    view = (View) finder.findRequiredView(source, R.id.btn_examine_next, "field 'mBtnExamineNext'");
    target.mBtnExamineNext = (TextView) finder.castView(view, R.id.btn_examine_next, "field 'mBtnExamineNext'");
  }

  /**
   * Only undoes what bind set; after this call, any use of the chronometer, pager or three bottom
   * buttons meets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mChronometerExamineTime = null;
    target.mVpContentTest = null;
    target.mBtnExamineLast = null;
    target.mBtnExamineCurrentItem = null;
    target.mBtnExamineNext = null;
  }
}
