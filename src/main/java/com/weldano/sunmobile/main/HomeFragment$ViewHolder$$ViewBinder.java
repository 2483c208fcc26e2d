/*
 * Binds the ten views of the HomeFragment header holder by id and nulls them again on unbind.
 * These are the ConvenientBanner, eight shortcut buttons and the NoScrollListView of home
 * sections.
 */
package com.weldano.sunmobile.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class HomeFragment$ViewHolder$$ViewBinder<T extends HomeFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup throws if the header layout lacks the id or the view has the wrong type, so
     * every id here must exist in the inflated header.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.home_bl_banner, "field 'homeBlBanner'");
        target.homeBlBanner = finder.castView(view, R.id.home_bl_banner, "field 'homeBlBanner'");
        view = finder.findRequiredView(source, R.id.home_bt_announ, "field 'homeBtAnnoun'");
        target.homeBtAnnoun = finder.castView(view, R.id.home_bt_announ, "field 'homeBtAnnoun'");
        view = finder.findRequiredView(source, R.id.home_bt_leadread, "field 'homeBtLeadread'");
        target.homeBtLeadread = finder.castView(view, R.id.home_bt_leadread, "field 'homeBtLeadread'");
        view = finder.findRequiredView(source, R.id.home_bt_course, "field 'homeBtCourse'");
        target.homeBtCourse = finder.castView(view, R.id.home_bt_course, "field 'homeBtCourse'");
        view = finder.findRequiredView(source, R.id.home_bt_shopping, "field 'homeBtShopping'");
        target.homeBtShopping = finder.castView(view, R.id.home_bt_shopping, "field 'homeBtShopping'");
        view = finder.findRequiredView(source, R.id.home_bt_live, "field 'homeBtLive'");
        target.homeBtLive = finder.castView(view, R.id.home_bt_live, "field 'homeBtLive'");
        view = finder.findRequiredView(source, R.id.home_bt_training, "field 'homeBtTraining'");
        target.homeBtTraining = finder.castView(view, R.id.home_bt_training, "field 'homeBtTraining'");
        view = finder.findRequiredView(source, R.id.home_bt_studymap, "field 'homeBtStudymap'");
        target.homeBtStudymap = finder.castView(view, R.id.home_bt_studymap, "field 'homeBtStudymap'");
        view = finder.findRequiredView(source, R.id.home_bt_ask, "field 'homeBtAsk'");
        target.homeBtAsk = finder.castView(view, R.id.home_bt_ask, "field 'homeBtAsk'");
        // This nested list is the one HomeFragment fills with its five sections. Binding it here
        // is what lets initHeadView set its adapter.
        view = finder.findRequiredView(source, R.id.home_nsvDataList, "field 'homeNsvDataList'");
        target.homeNsvDataList = finder.castView(view, R.id.home_nsvDataList, "field 'homeNsvDataList'");
    }

    /**
     * Dropping these references lets the header views be collected once the holder is no longer
     * used.
     */
    @Override public void unbind(T target) {
        target.homeBlBanner = null;
        target.homeBtAnnoun = null;
        target.homeBtLeadread = null;
        target.homeBtCourse = null;
        target.homeBtShopping = null;
        target.homeBtLive = null;
        target.homeBtTraining = null;
        target.homeBtStudymap = null;
        target.homeBtAsk = null;
        target.homeNsvDataList = null;
    }
}
