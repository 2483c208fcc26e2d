/*
 * Shows the user's downloads as tabbed pages. initData titles the top bar, builds a fragment
 * adapter from the download tab titles and links the pager to the tab strip; it dereferences the
 * bound views, so binding must come first.
 */
package com.weldano.sunmobile.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.mine.adapter.MineDownloadFragmentAdapter;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 我的下载
 */
public class MineDownloadActivity extends BaseActivityWithTop {

    private MineDownloadFragmentAdapter mFragmentAdapter;

    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;


    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initWidget() {
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_download);

        String[] mDownloadTabTitles = getResources().getStringArray(R.array.mine_download_title);
        mFragmentAdapter = new MineDownloadFragmentAdapter(getSupportFragmentManager(), mDownloadTabTitles);
        vpContext.setAdapter(mFragmentAdapter);
        // The offscreen limit equals the tab count, so every download page stays alive instead of
        // being recreated when swiped away; e.g. with three titles all three pages are kept.
        vpContext.setOffscreenPageLimit(mDownloadTabTitles.length);
        // The strip is linked after the adapter is set, so the pager it links already has its
        // pages.
        pagerTabs.setViewPager(vpContext);
    }


    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
