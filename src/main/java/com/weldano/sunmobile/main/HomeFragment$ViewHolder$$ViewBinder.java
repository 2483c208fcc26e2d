package com.weldano.sunmobile.main;

import android.view.View;

import b.a_2;

import com.weldano.sunmobile.R;

public class HomeFragment$ViewHolder$$ViewBinder<T extends HomeFragment.ViewHolder> implements a_2.b_2<T> {
    @Override public void bind(a_2.a_3 finder, T target, Object source) {

        View view;
        view = finder.a(source, R.id.home_bl_banner, "field 'homeBlBanner'");
        target.homeBlBanner = finder.a(view, R.id.home_bl_banner, "field 'homeBlBanner'");
        view = finder.a(source, R.id.home_bt_announ, "field 'homeBtAnnoun'");
        target.homeBtAnnoun = finder.a(view, R.id.home_bt_announ, "field 'homeBtAnnoun'");
        view = finder.a(source, R.id.home_bt_leadread, "field 'homeBtLeadread'");
        target.homeBtLeadread = finder.a(view, R.id.home_bt_leadread, "field 'homeBtLeadread'");
        view = finder.a(source, R.id.home_bt_course, "field 'homeBtCourse'");
        target.homeBtCourse = finder.a(view, R.id.home_bt_course, "field 'homeBtCourse'");
        view = finder.a(source, R.id.home_bt_shopping, "field 'homeBtShopping'");
        target.homeBtShopping = finder.a(view, R.id.home_bt_shopping, "field 'homeBtShopping'");
        view = finder.a(source, R.id.home_bt_live, "field 'homeBtLive'");
        target.homeBtLive = finder.a(view, R.id.home_bt_live, "field 'homeBtLive'");
        view = finder.a(source, R.id.home_bt_training, "field 'homeBtTraining'");
        target.homeBtTraining = finder.a(view, R.id.home_bt_training, "field 'homeBtTraining'");
        view = finder.a(source, R.id.home_bt_studymap, "field 'homeBtStudymap'");
        target.homeBtStudymap = finder.a(view, R.id.home_bt_studymap, "field 'homeBtStudymap'");
        view = finder.a(source, R.id.home_bt_ask, "field 'homeBtAsk'");
        target.homeBtAsk = finder.a(view, R.id.home_bt_ask, "field 'homeBtAsk'");
        view = finder.a(source, R.id.home_nsvDataList, "field 'homeNsvDataList'");
        target.homeNsvDataList = finder.a(view, R.id.home_nsvDataList, "field 'homeNsvDataList'");
    }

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
