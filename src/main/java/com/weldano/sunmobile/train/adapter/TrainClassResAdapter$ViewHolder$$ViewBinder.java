/*
 * Looks up the four views of a class-resource row by id and stores them in the fields of
 * TrainClassResAdapter.ViewHolder, then sets those fields back to null on unbind; the holder's
 * constructor starts the binding through ButterKnife.bind.
 */
package com.weldano.sunmobile.train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

public class TrainClassResAdapter$ViewHolder$$ViewBinder<T extends TrainClassResAdapter.ViewHolder> implements ViewBinder<T> {
    public TrainClassResAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each lookup uses findRequiredView, so a layout without study_rl or any other of these
        // ids fails here instead of leaving a null field; castView then checks the view is the
        // declared widget type and names the quoted field in its error.
        target.studyRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.study_rl, "field 'studyRl'"), R.id.study_rl, "field 'studyRl'");
        target.studyIvImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'"), R.id.study_iv_img, "field 'studyIvImg'");
        target.studyPbDownload = (RingProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.study_pb_download, "field 'studyPbDownload'"), R.id.study_pb_download, "field 'studyPbDownload'");
        target.studyTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'"), R.id.study_tv_title, "field 'studyTvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views, so the holder must
        // not update views after this.
        target.studyRl = null;
        target.studyIvImg = null;
        target.studyPbDownload = null;
        target.studyTvTitle = null;
    }
}
