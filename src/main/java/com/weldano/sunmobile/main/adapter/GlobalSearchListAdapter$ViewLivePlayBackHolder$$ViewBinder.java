/*
 * Binds the seven widget fields of GlobalSearchListAdapter.ViewLivePlayBackHolder to the views of
 * a LIVE_PLAYBACK row, and nulls them on unbind. The holder's ButterKnife.bind call reaches bind,
 * which resolves each id under the source view and casts it to the field's type; unbind clears the
 * same seven fields.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;

public class GlobalSearchListAdapter$ViewLivePlayBackHolder$$ViewBinder<T extends GlobalSearchListAdapter.ViewLivePlayBackHolder> implements ViewBinder<T> {
    /**
     * All seven ids must be present in live_adp_playback, the layout getLayout picks for
     * LIVE_PLAYBACK, or findRequiredView throws naming the field. This includes tv_liveStatus, the
     * same id the announce row binds; sharing it works because each lookup is confined to its own
     * row's view tree.
     */
    @Override public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_livePalybackCover, "field 'imgLivePalybackCover'");
        target.imgLivePalybackCover = (ImageView) finder.castView(view, R.id.img_livePalybackCover, "field 'imgLivePalybackCover'");
        view = finder.findRequiredView(source, R.id.tv_liveBackTitle, "field 'tvLiveBackTitle'");
        target.tvLiveBackTitle = (TextView) finder.castView(view, R.id.tv_liveBackTitle, "field 'tvLiveBackTitle'");
        view = finder.findRequiredView(source, R.id.tv_liveBackDescriptions, "field 'tvLiveBackDescriptions'");
        target.tvLiveBackDescriptions = (TextView) finder.castView(view, R.id.tv_liveBackDescriptions, "field 'tvLiveBackDescriptions'");
        view = finder.findRequiredView(source, R.id.tv_liveBackParticipate, "field 'tvLiveBackParticipate'");
        target.tvLiveBackParticipate = (TextView) finder.castView(view, R.id.tv_liveBackParticipate, "field 'tvLiveBackParticipate'");
        view = finder.findRequiredView(source, R.id.tv_liveBackChapter, "field 'tvLiveBackChapter'");
        target.tvLiveBackChapter = (TextView) finder.castView(view, R.id.tv_liveBackChapter, "field 'tvLiveBackChapter'");
        view = finder.findRequiredView(source, R.id.tv_liveBackTeacher, "field 'tvLiveBackTeacher'");
        target.tvLiveBackTeacher = (TextView) finder.castView(view, R.id.tv_liveBackTeacher, "field 'tvLiveBackTeacher'");
        view = finder.findRequiredView(source, R.id.tv_liveStatus, "field 'tvLiveStatus'");
        target.tvLiveStatus = (TextView) finder.castView(view, R.id.tv_liveStatus, "field 'tvLiveStatus'");
    }

    /**
     * Nulls the same seven fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.imgLivePalybackCover = null;
        target.tvLiveBackTitle = null;
        target.tvLiveBackDescriptions = null;
        target.tvLiveBackParticipate = null;
        target.tvLiveBackChapter = null;
        target.tvLiveBackTeacher = null;
        target.tvLiveStatus = null;
    }
}
