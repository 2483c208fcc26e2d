/*
 * Hosts the announcement categories as tabs. initWidget reads the tab titles from a string array,
 * hands them to a fragment adapter on the view pager, and links the tab strip to that pager. The
 * top bar's right button opens the search screen in news mode. pagerTabs and vpContext are
 * package-visible so that the generated binder can assign them, and both must be set before
 * initWidget runs because it uses them.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.adapter.AnnounceFragmentAdapter;
import com.weldano.sunmobile.main.adapter.AnnounceListAdapter;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import java.util.List;

/**
 * 公告列表
 */
public class AnnounceListActivity extends BaseActivityWithTop {
    public static final int RESULT_STATE_CODE = 1201;

    private AnnounceFragmentAdapter announceAdapter;
    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;
    private AppActionImpl mActionImpl;
    private List<AnnounceEntity> mAnnounceList;
    private AnnounceListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        // A new listener is built on each call; it only starts the search screen and expects no
        // result.
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                //从顶部跳到有搜索框的页面
                Intent intent = new Intent(AnnounceListActivity.this, NewSearchActivity.class);
                // NEWS_TYPE is passed under the key the search screen reads, to pick which kind of
                // content it searches.
                intent.putExtra("INTENT_SEARCH_TYPE", NewSearchActivity.NEWS_TYPE);
                startActivity(intent);
            }
        };
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.announce_title);
        // Width and height both use the same 21dp resource, so the search icon is drawn square.
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        String[] tiltes = getResources().getStringArray(R.array.announce_titles);
        // The support fragment manager makes this activity the owner of the pager's fragments.
        announceAdapter = new AnnounceFragmentAdapter(getSupportFragmentManager(), tiltes);
        vpContext.setAdapter(announceAdapter);
        pagerTabs.setViewPager(vpContext);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
