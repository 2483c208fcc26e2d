package com.weldano.sunmobile.examine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import b.a_2;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.AnticlockwiseChronometer;

/**
 * Assigns the activity's five view fields from their layout ids. Each field name is given as text
 * alongside its id.
 */
public class ExamineTestAnswerActivity$$ViewBinder<T extends ExamineTestAnswerActivity> implements a_2.b_2<T> {
  @Override public void bind(a_2.a_3 finder, final T target, Object source) {
    View view;
    view = (View) finder.a(source, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
    target.mChronometerExamineTime = (AnticlockwiseChronometer) finder.a(view, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
    view = (View) finder.a(source, R.id.vp_content_test, "field 'mVpContentTest'");
    target.mVpContentTest = (ViewPager) finder.a(view, R.id.vp_content_test, "field 'mVpContentTest'");
    view = (View) finder.a(source, R.id.btn_examine_last, "field 'mBtnExamineLast'");
    target.mBtnExamineLast = (TextView) finder.a(view, R.id.btn_examine_last, "field 'mBtnExamineLast'");
    view = (View) finder.a(source, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
    target.mBtnExamineCurrentItem = (TextView) finder.a(view, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
    view = (View) finder.a(source, R.id.btn_examine_next, "field 'mBtnExamineNext'");
    target.mBtnExamineNext = (TextView) finder.a(view, R.id.btn_examine_next, "field 'mBtnExamineNext'");
  }

  /**
   * Sets every bound view field to null so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mChronometerExamineTime = null;
    target.mVpContentTest = null;
    target.mBtnExamineLast = null;
    target.mBtnExamineCurrentItem = null;
    target.mBtnExamineNext = null;
  }
}
