/*
 * Binds the seven view fields of MineNoteDetailActivity to the views with matching resource ids
 * through ButterKnife's Finder, and clears those fields again on unbind. bind has to run after the
 * activity's layout is in place, because every lookup goes through findRequiredView.
 */
package com.weldano.sunmobile.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.NoScrollGridView;

public class MineNoteDetailActivity$$ViewBinder<T extends MineNoteDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each line looks up one id, casts the view to the field's type and assigns it. The field
     * description string is passed so that a missing id or a wrong view type can be reported by
     * field name. The fields are package-private so this class can set them directly.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mLlNoteTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_note_title_ll, "field 'mLlNoteTitle'"), R.id.mine_note_title_ll, "field 'mLlNoteTitle'");
        target.mTvNoteTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_note_title, "field 'mTvNoteTitle'"), R.id.tv_note_title, "field 'mTvNoteTitle'");
        target.mTvNoteType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_note_type, "field 'mTvNoteType'"), R.id.tv_note_type, "field 'mTvNoteType'");
        target.mTvNoteContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_note_content, "field 'mTvNoteContent'"), R.id.tv_note_content, "field 'mTvNoteContent'");
        target.mTvNotePraise = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_note_praise_tv, "field 'mTvNotePraise'"), R.id.mine_note_praise_tv, "field 'mTvNotePraise'");
        target.mTvNoteEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_note_edit_tv, "field 'mTvNoteEdit'"), R.id.mine_note_edit_tv, "field 'mTvNoteEdit'");
        target.mNsgdShareImg = (NoScrollGridView) finder.castView((View) finder.findRequiredView(source, R.id.nsgd_share_img, "field 'mNsgdShareImg'"), R.id.nsgd_share_img, "field 'mNsgdShareImg'");
    }

    /**
     * Sets every bound field back to null so the activity no longer holds its views once unbinding
     * is done.
     */
    @Override public void unbind(T target) {
        target.mLlNoteTitle = null;
        target.mTvNoteTitle = null;
        target.mTvNoteType = null;
        target.mTvNoteContent = null;
        target.mTvNotePraise = null;
        target.mTvNoteEdit = null;
        target.mNsgdShareImg = null;
    }
}
