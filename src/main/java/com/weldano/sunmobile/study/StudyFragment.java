/*
 * Hosts the study tab: a top bar whose left button opens SearchModuleActivity, a title taken from
 * the selected project, and a ViewPager of child pages with a tab strip. The generated ViewBinder
 * fills pagerTabs and vpContext, which initWidget then wires to a StudyFragmentAdapter built from
 * the study_maintitle array. A sticky ProjectMsgEvent keeps the title in step with the selected
 * project.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithTopPull;
import com.weldano.sunmobile.main.SearchModuleActivity;
import com.weldano.sunmobile.study.adapter.StudyFragmentAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ProjectMsgEvent;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习tab
 */
public class StudyFragment extends BaseFragmentWithTopPull {

    /**
     * Package-private so the generated ViewBinder can assign it; it must be bound before
     * initWidget runs.
     */
    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;
    private StudyFragmentAdapter mStudyFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopLeftListener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Search type 0 is passed as the INTENT_SEARCH_TYPE extra.
                startActivity(new Intent(getContext(), SearchModuleActivity.class).putExtra("INTENT_SEARCH_TYPE", 0));
            }
        };
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        registerEventBus();
        setTopBarBackImg(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        // With no project selected, the interact string is shown as the title.
        if (AppConstants.selectProjectEntity != null) {
            setTopBarTitle(AppConstants.selectProjectEntity.getAppName());
        } else {
            setTopBarTitle(R.string.interact);
        }
        // The child fragment manager keeps the pages scoped to this fragment; one page exists per
        // title string.
        mStudyFragmentAdapter = new StudyFragmentAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.study_maintitle));
        vpContext.setAdapter(mStudyFragmentAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate them.
        vpContext.setOffscreenPageLimit(4);
        pagerTabs.setViewPager(vpContext);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * Being sticky, it also runs at registration with the last posted project event, so the title
     * is current.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProjectMsgEventMain(ProjectMsgEvent projectMsgEvent) {
        if (AppConstants.selectProjectEntity != null) {
            setTopBarTitle(AppConstants.selectProjectEntity.getAppName());
        } else {
            setTopBarTitle(R.string.interact);
        }
    }
}
