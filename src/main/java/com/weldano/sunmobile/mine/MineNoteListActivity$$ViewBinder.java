package com.weldano.sunmobile.mine;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;

/**
 * Each id must exist in mine_act_note. Unbind nulls the three views so the activity stops holding
 * them.
 */
public class MineNoteListActivity$$ViewBinder<T extends MineNoteListActivity> implements a_2.b_2<T> {
  @Override public void bind(final a_2.a_3 finder, T target, Object source) {
    View view;
    view = finder.a(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.a(view, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    view = finder.a(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    target.mLoadMoreListView = finder.a(view, R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
    view = finder.a(source, R.id.et_new_note, "field 'mEtNewNote'");
    target.mEtNewNote = finder.a(view, R.id.et_new_note, "field 'mEtNewNote'");
  }

  @Override public void unbind(T target) {
    target.mPtrFrameLayout = null;
    target.mLoadMoreListView = null;
    target.mEtNewNote = null;
  }
}
