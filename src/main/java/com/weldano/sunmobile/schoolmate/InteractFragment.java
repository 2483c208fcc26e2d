/*
 * Builds the schoolmate-circle screen: a top bar with a search icon, above a tab strip linked to a
 * ViewPager. The pager's InteractAdapter is built from the child fragment manager and the
 * interact_tab string array. Tapping the right icon opens NewSearchActivity with GROUP_TYPE as the
 * search type. Activity results are passed on to the adapter item at the pager's current index.
 */
package com.weldano.sunmobile.schoolmate;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithTop;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.schoolmate.adapter.InteractAdapter;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

/**
 * 同学圈主界面
 */
public class InteractFragment extends BaseFragmentWithTop {

    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    private InteractAdapter mInteractAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWidget() {
        setTopBarBackVisible(false);
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        setTopBarTitle(R.string.interact);

        mInteractAdapter = new InteractAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.interact_tab));
        vpContext.setAdapter(mInteractAdapter);
        // Keeps up to two pages on each side of the current one alive, so swiping between nearby
        // pages does not rebuild them.
        vpContext.setOffscreenPageLimit(2);
        // The strip reads the pager's adapter, so it has to be linked after setAdapter.
        pagerTabs.setViewPager(vpContext);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                startActivity(new Intent(getActivity(), NewSearchActivity.class).putExtra("INTENT_SEARCH_TYPE", NewSearchActivity.GROUP_TYPE));
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Assumes initWidget has already created mInteractAdapter. The result goes to the item for
        // the visible tab only.
        Fragment fragment = mInteractAdapter.getItem(vpContext.getCurrentItem());
        if (fragment!=null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
