/*
 * Looks up the view with id lv_content_examine inside the source and stores it in the fragment's
 * mLvContentExamine field; unbind clears that field again.
 */
package com.weldano.sunmobile.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class MapExamTestAnswerFragment$$ViewBinder<T extends MapExamTestAnswerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.lv_content_examine, "field 'mLvContentExamine'");
    target.mLvContentExamine = finder.castView(view, R.id.lv_content_examine, "field 'mLvContentExamine'");
  }

  @Override public void unbind(T target) {
    target.mLvContentExamine = null;
  }
}
