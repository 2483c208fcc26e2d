/*
 * Shows the question-and-answer screen as a tab strip over a view pager, with two image buttons on
 * the right of the top bar. One button opens the question-asking screen; the other opens the
 * search screen in question mode. initWidget builds a pager adapter from the tab-title string
 * array, attaches it to the pager and then links the tab strip to the pager. initWidget
 * dereferences pagerTabs and vpContext, which the companion view binder assigns, so binding must
 * already have happened.
 */
package com.weldano.sunmobile.ask;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskFragmentAdapter;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.main.SearchModuleActivity;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 问答
 *
 */
public class AskActivity extends BaseActivityWithTop {
    /**
     * Assigned by AskActivity$$ViewBinder, not in this class; null until bound.
     */
    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;
    private AskFragmentAdapter mAskFragmentAdapter;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_small;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 去问问题
                Intent intentQuestion = new Intent(getApplicationContext(), AskQuestionActivity.class);
                startActivity(intentQuestion);
            }
        };
    }

    @Override
    protected ITopClickListener getTopRight2Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 搜索问答
                Intent intentSearch = new Intent(getApplicationContext(), SearchModuleActivity.class);
                // AskFragment's search button sends the same extra name and value, so both entry
                // points open the same search mode.
                intentSearch.putExtra("INTENT_SEARCH_TYPE", 1);
                startActivity(intentSearch);
            }
        };
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask);
        setTopRight2Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        setTopRight1Img(R.drawable.ask_questioning, R.dimen.common_measure_22dp, R.dimen.common_measure_20dp);

        // There is one pager page per entry of the ask_old_maintitle array, which also supplies
        // the tab labels.
        mAskFragmentAdapter = new AskFragmentAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.ask_old_maintitle));
        vpContext.setAdapter(mAskFragmentAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so tab pages
        // stay loaded as the user swipes instead of being torn down and rebuilt.
        vpContext.setOffscreenPageLimit(5);
        // The adapter is attached first, so the pager already has its pages when the tab strip is
        // linked to it.
        pagerTabs.setViewPager(vpContext);
    }

    @Override
    public void onWidgetClick(View view) {

    }

}
