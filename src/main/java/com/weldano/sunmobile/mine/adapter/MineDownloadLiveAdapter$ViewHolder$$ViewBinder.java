/*
 * Fills the seven view fields of a MineDownloadLiveAdapter.ViewHolder from one inflated download
 * row, and clears them again. The holder's constructor calls ButterKnife.bind, which reaches bind
 * here. Each field is looked up by its resource id inside source and cast to the field's type, so
 * the row layout must contain every one of these ids.
 */
package com.weldano.sunmobile.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class MineDownloadLiveAdapter$ViewHolder$$ViewBinder<T extends MineDownloadLiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view has another type; the quoted field name is what either error reports.
        target.studyIvImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'"), R.id.study_iv_img, "field 'studyIvImg'");
        target.studyTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'"), R.id.study_tv_title, "field 'studyTvTitle'");
        target.studyTvSubtitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_subtitle, "field 'studyTvSubtitle'"), R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
        target.studyTvNot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_not, "field 'studyTvNot'"), R.id.study_tv_not, "field 'studyTvNot'");
        target.studyTvLoading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_loading, "field 'studyTvLoading'"), R.id.study_tv_loading, "field 'studyTvLoading'");
        target.studyTvCompleted = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_completed, "field 'studyTvCompleted'"), R.id.study_tv_completed, "field 'studyTvCompleted'");
        target.studyRlState = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.study_rl_state, "field 'studyRlState'"), R.id.study_rl_state, "field 'studyRlState'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are dropped; the views themselves are left as they are.
        target.studyIvImg = null;
        target.studyTvTitle = null;
        target.studyTvSubtitle = null;
        target.studyTvNot = null;
        target.studyTvLoading = null;
        target.studyTvCompleted = null;
        target.studyRlState = null;
    }
}
