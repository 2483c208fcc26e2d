/*
 * Shows the same tabbed question-and-answer pager as AskActivity, but inside a fragment and with
 * the larger tab-strip layout. The top-left button opens search in question mode, and the right
 * button opens the question-asking screen. initWidget builds the adapter from the tab-title array,
 * attaches it to the pager and links the tab strip. The pages are hosted by the child fragment
 * manager, and the view fields must already be bound by AskFragment$$ViewBinder.
 */
package com.weldano.sunmobile.ask;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.ask.adapter.AskFragmentAdapter;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithTop;
import com.weldano.sunmobile.main.SearchModuleActivity;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 问答
 *
 */
public class AskFragment extends BaseFragmentWithTop {
    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;
    private AskFragmentAdapter mAskFragmentAdapter;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected ITopClickListener getTopLeftListener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                // 搜索问答
                Intent intentSearch = new Intent(getContext(), SearchModuleActivity.class);
                // These are the same extra name and value that AskActivity's search button sends.
                intentSearch.putExtra("INTENT_SEARCH_TYPE", 1);
                startActivity(intentSearch);
            }
        };
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {

            @Override
            public void onTopClickListener() {
                // 去问问题
                Intent intentQuestion = new Intent(getContext(), AskQuestionActivity.class);
                startActivity(intentQuestion);
            }
        };
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.ask);
        // The back-image slot is given the search icon, to match the search listener wired to the
        // left button.
        setTopBarBackImg(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        setTopRight1Img(R.drawable.ask_questioning, R.dimen.common_measure_22dp, R.dimen.common_measure_20dp);

        // The child fragment manager is used because this pager lives inside a fragment, so the
        // page fragments follow this fragment's lifecycle.
        mAskFragmentAdapter = new AskFragmentAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.ask_old_maintitle));
        vpContext.setAdapter(mAskFragmentAdapter);
        // Up to five pages on each side stay alive, so switching tabs does not rebuild them.
        vpContext.setOffscreenPageLimit(5);
        pagerTabs.setViewPager(vpContext);
    }

    @Override
    public void onWidgetClick(View view) {

    }

}
