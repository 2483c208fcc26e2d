/*
 * Binds the six widget fields of GlobalSearchListAdapter.ViewLiveAnnounceHolder to the views of a
 * LIVE_ANNOUNCE row, and nulls them on unbind. bind runs from the holder's ButterKnife.bind call,
 * resolving each id against the source view and casting it to the field's type.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalSearchListAdapter$ViewLiveAnnounceHolder$$ViewBinder<T extends GlobalSearchListAdapter.ViewLiveAnnounceHolder> implements ViewBinder<T> {
    /**
     * Every id must exist in live_adp_trailer, the layout chosen for LIVE_ANNOUNCE, or
     * findRequiredView throws naming the field. tv_liveStatus is the view that initLiveAnnounce
     * later fills with the sign-up state.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_liveCover, "field 'imgLiveCover'");
        target.imgLiveCover = (ImageView) finder.castView(view, R.id.img_liveCover, "field 'imgLiveCover'");
        view = finder.findRequiredView(source, R.id.tv_liveTitle, "field 'tvLiveTitle'");
        target.tvLiveTitle = (TextView) finder.castView(view, R.id.tv_liveTitle, "field 'tvLiveTitle'");
        view = finder.findRequiredView(source, R.id.tv_liveDescriptions, "field 'tvLiveDescriptions'");
        target.tvLiveDescriptions = (TextView) finder.castView(view, R.id.tv_liveDescriptions, "field 'tvLiveDescriptions'");
        view = finder.findRequiredView(source, R.id.tv_liveDate, "field 'tvLiveDate'");
        target.tvLiveDate = (TextView) finder.castView(view, R.id.tv_liveDate, "field 'tvLiveDate'");
        view = finder.findRequiredView(source, R.id.tv_liveTeacher, "field 'tvLiveTeacher'");
        target.tvLiveTeacher = (TextView) finder.castView(view, R.id.tv_liveTeacher, "field 'tvLiveTeacher'");
        view = finder.findRequiredView(source, R.id.tv_liveStatus, "field 'tvLiveStatus'");
        target.tvLiveStatus = (TextView) finder.castView(view, R.id.tv_liveStatus, "field 'tvLiveStatus'");
    }

    /**
     * Clears the same six fields that bind set.
     */
    @Override public void unbind(T target) {
        target.imgLiveCover = null;
        target.tvLiveTitle = null;
        target.tvLiveDescriptions = null;
        target.tvLiveDate = null;
        target.tvLiveTeacher = null;
        target.tvLiveStatus = null;
    }
}
