/*
 * Hosts the question-and-answer tabs: a tab strip over a ViewPager whose pages come from
 * AskFragmentAdapter and are titled by R.array.ask_old_maintitle. A search icon in the top bar
 * opens the search screen. AskOldActivity$$ViewBinder fills the two view fields.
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

public class AskOldActivity extends BaseActivityWithTop {

    /**
     * Package-private so the binder in the same package can assign these fields.
     */
    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    private AskFragmentAdapter mAskFragmentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask);

        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        mAskFragmentAdapter = new AskFragmentAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.ask_old_maintitle));
        vpContext.setAdapter(mAskFragmentAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching between them
        // does not rebuild their fragments.
        vpContext.setOffscreenPageLimit(5);
        pagerTabs.setViewPager(vpContext);
    }


    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Opens the search screen with INTENT_SEARCH_TYPE set to 1. A new listener is
                // created each time this getter is called.
                startActivity(new Intent(getApplicationContext(), SearchModuleActivity.class)
                        .putExtra("INTENT_SEARCH_TYPE", 1));
            }
        };
    }

    @Override
    public void onWidgetClick(View view) {

    }


}
