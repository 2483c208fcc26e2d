/*
 * Hosts the live list as a view pager with a linked tab strip. The page titles come from the
 * live_maintitle string array, and the start page comes from the "position" intent extra. The
 * selected page index is kept in selPosition, which hides the top-right search icon on page 1 and
 * picks the search type when that icon is tapped.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.live.adapter.LiveListAdapter;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 直播列表activity
 */
public class LiveListActivity extends BaseActivityWithTop {

    private LiveListAdapter mLiveListAdapter;

    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    /**
     * Index of the current page; the search listener reads it, so it must follow page changes.
     */
    private int selPosition = 0;

    @Override
    public void onWidgetClick(View view) {

    }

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
        selPosition = getIntent().getIntExtra("position", 0);

        setTopBarTitle(R.string.live_title);
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_18dp, R.dimen.common_measure_18dp);

        mLiveListAdapter = new LiveListAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.live_maintitle));
        vpContext.setAdapter(mLiveListAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        vpContext.setOffscreenPageLimit(3);
        // 设置Tabs与ViewPager关联
        pagerTabs.setViewPager(vpContext);

        vpContext.setCurrentItem(selPosition);

        // The listener is added after the first setCurrentItem, so the icon visibility changes
        // only on later page selections.
        vpContext.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selPosition = position;
                if (selPosition == 1) {
                    setTopRight1Visible(false);
                } else {
                    setTopRight1Visible(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // Maps the page to a search type: page 0 searches announcements, page 2 searches
                // playbacks, and any other page searches everything.
                int searchtype = NewSearchActivity.ALL_TYPE;
                if (selPosition == 0) {
                    searchtype = NewSearchActivity.LIVE_ANNOUNCE;
                } else if (selPosition == 2) {
                    searchtype = NewSearchActivity.LIVE_PLAYBACK;
                }
                startActivity(new Intent(LiveListActivity.this, NewSearchActivity.class).putExtra("INTENT_SEARCH_TYPE", searchtype));
            }
        };
    }
}
