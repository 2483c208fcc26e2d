/*
 * Full-screen exam page with tabs: it supplies the layout and top bar, then initWidget titles the
 * bar and builds an ExamineFragmentAdapter from the examine_tab_title array. It attaches the
 * adapter to vpContext and links the tab strip. pagerTabs and vpContext must already be bound when
 * initWidget runs.
 */
package com.weldano.sunmobile.examine;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.examine.adapter.ExamineFragmentAdapter;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

public class ExamineActivity extends BaseActivityWithTop {
    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.mine_examine_title);

        String[] titles = this.getResources().getStringArray(R.array.examine_tab_title);
        mExamineFragmentAdapter = new ExamineFragmentAdapter(getSupportFragmentManager(), titles);
        vpContext.setAdapter(mExamineFragmentAdapter);
        // The limit equals the tab count; for example, with 3 titles no page is ever dropped while
        // the user switches tabs.
        vpContext.setOffscreenPageLimit(titles.length);
        // Linked only after the pager has its adapter, so the strip is set up against the filled
        // pager.
        pagerTabs.setViewPager(vpContext);
    }

    private ExamineFragmentAdapter mExamineFragmentAdapter;

    /**
     * Package-private so the ViewBinder can assign these two views.
     */
    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initData() {

    }
}
