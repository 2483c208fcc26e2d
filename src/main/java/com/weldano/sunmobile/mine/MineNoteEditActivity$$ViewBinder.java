/*
 * Binds the note editor's title field, content field and image RecyclerView into the activity's
 * package-visible fields, and clears those fields again on unbind.
 */
package com.weldano.sunmobile.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MineNoteEditActivity$$ViewBinder<T extends MineNoteEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout lacking any of these ids fails during binding
   * instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title_note, "field 'mEtTitleNote'");
    target.mEtTitleNote = finder.castView(view, R.id.et_title_note, "field 'mEtTitleNote'");
    view = finder.findRequiredView(source, R.id.et_content_note, "field 'mEtContentNote'");
    target.mEtContentNote = finder.castView(view, R.id.et_content_note, "field 'mEtContentNote'");
    view = finder.findRequiredView(source, R.id.rv_image_include, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_image_include, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mEtTitleNote = null;
    target.mEtContentNote = null;
    target.mRecyclerView = null;
  }
}
