package com.weldano.sunmobile.examine;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Binds the fragment's mLvContentExamine from id lv_content_examine in source.
 */
public class ExamineTestAnswerFragment$$ViewBinder<T extends ExamineTestAnswerFragment> implements a_2.b_2<T> {
  @Override public void bind(final a_2.a_3 finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.lv_content_examine, "field 'mLvContentExamine'");
    target.mLvContentExamine = finder.a(view, R.id.lv_content_examine, "field 'mLvContentExamine'");
  }

  /**
   * Nulls the list so the fragment's handler, which checks it, skips late messages.
   */
  @Override public void unbind(T target) {
    target.mLvContentExamine = null;
  }
}
