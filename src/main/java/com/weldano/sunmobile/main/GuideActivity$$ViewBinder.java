package com.weldano.sunmobile.main;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements a_2.b_2<T> {
  @Override public void bind(a_2.a_3 finder, T target, Object source) {
    View view;
    view = finder.a(source, R.id.cb_guide_main, "field 'mCbGuideMain'");
    target.mCbGuideMain = finder.a(view, R.id.cb_guide_main, "field 'mCbGuideMain'");
  }

  @Override public void unbind(T target) {
    target.mCbGuideMain = null;
  }
}
