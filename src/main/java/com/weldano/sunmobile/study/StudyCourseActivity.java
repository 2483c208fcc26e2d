/*
 * Study center screen with a tab strip over a ViewPager. The pages come from StudyFragmentAdapter
 * and the tab titles from the study_maintitle array. The top-right search icon opens
 * NewSearchActivity in course mode. A StudyCategoryEvent renames the first tab to the chosen
 * category and switches to the second page. pagerTabs and vpContext are filled in by the generated
 * binder and must be bound before initWidget uses them.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.main.NewSearchActivity;
import com.weldano.sunmobile.study.adapter.StudyFragmentAdapter;
import com.weldano.sunmobile.utils.eventbus.StudyCategoryEvent;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:　学习中心界面
 */
public class StudyCourseActivity extends BaseActivityWithTop {

    /**
     * Package-private so that the generated ViewBinder can assign these fields directly.
     */
    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    private StudyFragmentAdapter mStudyFragmentAdapter;
    private String[] titleNames;
    private int mCurrentItem;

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
    protected com.weldano.sunmobile.base.ITopClickListener getTopRight1Listener() {
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {
                startActivity(new Intent(StudyCourseActivity.this, NewSearchActivity.class).putExtra("INTENT_SEARCH_TYPE", NewSearchActivity.COURSE_TYPE));
            }
        };
    }

    @Override
    public void initWidget() {
        registerEventBus();
        // The starting page comes from the "position" extra and defaults to 1, which is the second
        // tab.
        mCurrentItem = getIntent().getIntExtra("position", 1);
        titleNames = getResources().getStringArray(R.array.study_maintitle);
        setTopRight1Img(R.drawable.main_search_gray, R.dimen.common_measure_21dp, R.dimen.common_measure_21dp);
        setTopBarTitle(R.string.main_home_course);
        // onCategoryChange overwrites titleNames[0] and then asks the adapter for page title 0.
        // The renamed tab therefore shows the new name only if the adapter reads this same array.
        mStudyFragmentAdapter = new StudyFragmentAdapter(getSupportFragmentManager(), titleNames);
        vpContext.setAdapter(mStudyFragmentAdapter);
        // Keeps up to four pages on each side of the current page alive instead of destroying them
        // while swiping.
        vpContext.setOffscreenPageLimit(4);
        pagerTabs.setViewPager(vpContext);
        vpContext.setCurrentItem(mCurrentItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChange(StudyCategoryEvent studyCategoryEvent) {
        String name = studyCategoryEvent.getName();
        titleNames[0] = name;
        // Sets the text on the first child of the tab container directly. Any exception, for
        // example when that child is not a TextView, is ignored so that the page switch below
        // still happens.
        try {
            ((TextView) pagerTabs.getTabsContainer().getChildAt(0)).setText(mStudyFragmentAdapter.getPageTitle(0));
        } catch (Exception e) {
        }
        // After a category is chosen, the pager always moves to page 1.
        vpContext.setCurrentItem(1);

    }

    @Override
    public void onWidgetClick(View view) {

    }

}
