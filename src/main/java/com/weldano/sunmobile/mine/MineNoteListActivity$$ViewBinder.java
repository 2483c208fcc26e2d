/*
 * Connects the pull-to-refresh frame, the swipe list and the new-note input of
 * MineNoteListActivity to the views with matching ids in the given source, and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type makes bind fail
 * with the quoted field name in the message.
 */
package com.weldano.sunmobile.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MineNoteListActivity$$ViewBinder<T extends MineNoteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    target.mLoadMoreListView = finder.castView(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    view = finder.findRequiredView(source, R.id.et_new_note, "field 'mEtNewNote'");
    target.mEtNewNote = finder.castView(view, R.id.et_new_note, "field 'mEtNewNote'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.mLoadMoreListView = null;
    target.mEtNewNote = null;
  }
}
