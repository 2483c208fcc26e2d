/*
 * Looks up the pdfView, the loading image and the loading container by id in bind and assigns them
 * to StudyResPDFActivity's fields. unbind then sets all three to null, so the activity holds no
 * view references afterwards.
 */
package com.weldano.sunmobile.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.pdfviewer.PDFView;

public class StudyResPDFActivity$$ViewBinder<T extends com.weldano.sunmobile.study.StudyResPDFActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
    // Each lookup is required: a missing id makes bind fail, with the quoted field name in the
    // error message.
    view = finder.findRequiredView(source, R.id.iv_study_loading, "field 'mIvStudyLoading'");
    target.mIvStudyLoading = finder.castView(view, R.id.iv_study_loading, "field 'mIvStudyLoading'");
    view = finder.findRequiredView(source, R.id.ll_study_loading, "field 'mLLStudyLoading'");
    target.mLLStudyLoading = finder.castView(view, R.id.ll_study_loading, "field 'mLLStudyLoading'");
  }

  @Override
  public void unbind(T target) {
    target.pdfView = null;
    target.mIvStudyLoading = null;
    target.mLLStudyLoading = null;
  }
}
