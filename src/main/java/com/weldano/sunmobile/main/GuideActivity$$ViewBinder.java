/*
 * Looks up the required banner view by id, assigns it to the activity's field on bind, and clears
 * that field again on unbind.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted field description is used in that
    // error.
    view = finder.findRequiredView(source, R.id.cb_guide_main, "field 'mCbGuideMain'");
    target.mCbGuideMain = finder.castView(view, R.id.cb_guide_main, "field 'mCbGuideMain'");
  }

  @Override public void unbind(T target) {
    target.mCbGuideMain = null;
  }
}
