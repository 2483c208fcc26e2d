/*
 * Embedded version of the exam tab screen: it hides the back button and titles the top bar with
 * the selected project's name. If no project is selected, it uses the interact string instead.
 * Tabs come from the same title array and adapter as ExamineActivity, but through the child
 * fragment manager because the pages live inside this fragment. It subscribes on the main thread
 * to sticky ProjectMsgEvent posts, so a project change updates the title even if it was posted
 * before registration.
 */
package com.weldano.sunmobile.examine;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragmentWithTopPull;
import com.weldano.sunmobile.examine.adapter.ExamineFragmentAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ProjectMsgEvent;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamineFragment extends BaseFragmentWithTopPull {
    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    private ExamineFragmentAdapter mExamineFragmentAdapter;

    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        // Registered before the title is set; because the subscription is sticky, registering can
        // deliver the last ProjectMsgEvent, and the main-thread title it sets is then overwritten
        // by the lines below.
        registerEventBus();
        setTopBarBackVisible(false);
        if (AppConstants.selectProjectEntity != null)
            setTopBarTitle(AppConstants.selectProjectEntity.getAppName());
        else
            setTopBarTitle(R.string.interact);
        String[] titles = getResources().getStringArray(R.array.examine_tab_title);
        // Child fragment manager is used because the tab pages are nested inside this fragment,
        // not the activity.
        mExamineFragmentAdapter = new ExamineFragmentAdapter(getChildFragmentManager(), titles);
        vpContext.setAdapter(mExamineFragmentAdapter);
        vpContext.setOffscreenPageLimit(titles.length);
        pagerTabs.setViewPager(vpContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProjectMsgEventMain(ProjectMsgEvent mProjectMsgEvent) {
        // The event's contents are ignored; the title is always re-read from
        // AppConstants.selectProjectEntity.
        setTopBarTitle(AppConstants.selectProjectEntity.getAppName());
    }


}
