/*
 * Shows gift-exchange pages in a view pager with a sliding tab strip, one page per entry of the
 * mall_gift_tab_arr string array. All setup happens in initWidget, and the screen handles no
 * clicks.
 */
package com.weldano.sunmobile.mall;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.mall.adapter.MallGiftAdapter;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 功能：商城兑换礼品
 */

public class MallGiftActivity extends BaseActivityWithTop {

    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    private MallGiftAdapter mFragmentAdapter;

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
        registerEventBus();
        setTopBarTitle(R.string.mall_gift_title);
        String[] titles = getResources().getStringArray(R.array.mall_gift_tab_arr);
        mFragmentAdapter = new MallGiftAdapter(getSupportFragmentManager(), titles);
        vpContext.setAdapter(mFragmentAdapter);
        // The offscreen limit equals the page count, so every page stays alive and switching tabs
        // does not rebuild them.
        vpContext.setOffscreenPageLimit(titles.length);
        // The strip is attached last, once the pager already has its adapter.
        pagerTabs.setViewPager(vpContext);
    }

    @Override
    public void onWidgetClick(View view) {

    }

}
