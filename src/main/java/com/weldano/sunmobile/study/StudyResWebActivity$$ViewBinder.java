/*
 * Binds the three views of the web content screen into the activity's fields by resource id, and
 * nulls them again on unbind. Each lookup uses findRequiredView, so a layout missing any of these
 * ids fails at bind time with the quoted field name in the message.
 */
package com.weldano.sunmobile.study;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class StudyResWebActivity$$ViewBinder<T extends StudyResWebActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.study_wv, "field 'studyWv'");
    target.studyWv = finder.castView(view, R.id.study_wv, "field 'studyWv'");
    view = finder.findRequiredView(source, R.id.iv_study_loading, "field 'mIvStudyLoading'");
    target.mIvStudyLoading = finder.castView(view, R.id.iv_study_loading, "field 'mIvStudyLoading'");
    view = finder.findRequiredView(source, R.id.ll_study_loading, "field 'mLLStudyLoading'");
    target.mLLStudyLoading = finder.castView(view, R.id.ll_study_loading, "field 'mLLStudyLoading'");
  }

  @Override
  public void unbind(T target) {
    target.studyWv = null;
    target.mIvStudyLoading = null;
    target.mLLStudyLoading = null;
  }
}
