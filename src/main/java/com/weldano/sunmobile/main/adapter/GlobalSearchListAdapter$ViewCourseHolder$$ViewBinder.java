/*
 * Wires the eight widget fields of GlobalSearchListAdapter.ViewCourseHolder to the views of a
 * COURSE row, and nulls them on unbind. The holder's ButterKnife.bind call leads here. bind
 * resolves each id against the source view and casts it to the field's widget type, and unbind
 * clears the same fields in the same order.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalSearchListAdapter$ViewCourseHolder$$ViewBinder<T extends GlobalSearchListAdapter.ViewCourseHolder> implements ViewBinder<T> {
    /**
     * All ids must be present in study_adp_course, the layout getLayout picks for COURSE, or
     * findRequiredView throws with the quoted field name. The field tvProgress is bound from
     * study_tv_progress, so the error text names the field, not the id.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.study_iv_img, "field 'studyIvImg'");
        target.studyIvImg = (ImageView) finder.castView(view, R.id.study_iv_img, "field 'studyIvImg'");
        view = finder.findRequiredView(source, R.id.study_tv_title, "field 'studyTvTitle'");
        target.studyTvTitle = (TextView) finder.castView(view, R.id.study_tv_title, "field 'studyTvTitle'");
        view = finder.findRequiredView(source, R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
        target.studyTvSubtitle = (TextView) finder.castView(view, R.id.study_tv_subtitle, "field 'studyTvSubtitle'");
        view = finder.findRequiredView(source, R.id.study_tv_date, "field 'studyTvDate'");
        target.studyTvDate = (TextView) finder.castView(view, R.id.study_tv_date, "field 'studyTvDate'");
        view = finder.findRequiredView(source, R.id.study_tv_views, "field 'studyTvViews'");
        target.studyTvViews = (TextView) finder.castView(view, R.id.study_tv_views, "field 'studyTvViews'");
        view = finder.findRequiredView(source, R.id.study_iv_views, "field 'studyIvViews'");
        target.studyIvViews = (ImageView) finder.castView(view, R.id.study_iv_views, "field 'studyIvViews'");
        view = finder.findRequiredView(source, R.id.study_iv_go, "field 'studyIvGo'");
        target.studyIvGo = (ImageView) finder.castView(view, R.id.study_iv_go, "field 'studyIvGo'");
        view = finder.findRequiredView(source, R.id.study_tv_progress, "field 'tvProgress'");
        target.tvProgress = (TextView) finder.castView(view, R.id.study_tv_progress, "field 'tvProgress'");
    }

    /**
     * Leaves the holder with no view references and does not touch the row itself.
     */
    @Override public void unbind(T target) {
        target.studyIvImg = null;
        target.studyTvTitle = null;
        target.studyTvSubtitle = null;
        target.studyTvDate = null;
        target.studyTvViews = null;
        target.studyIvViews = null;
        target.studyIvGo = null;
        target.tvProgress = null;
    }
}
