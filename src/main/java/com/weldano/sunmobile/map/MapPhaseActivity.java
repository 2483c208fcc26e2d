/*
 * Loads the map categories of one stage and shows them as swipeable pages under a tab strip.
 * initWidget reads the stage and the mustlearn flag from the intent and sets the title. initData
 * then requests the categories with that stage id and flag, so it relies on initWidget having set
 * both fields first. A non-empty reply builds the pager adapter and tabs, an empty one shows the
 * loading state, and a failure changes nothing.
 */
package com.weldano.sunmobile.map;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.map.adp.MapPhaseAdapter;
import com.weldano.sunmobile.model.api.MapCategoryListApiResponse;
import com.weldano.sunmobile.model.app.map.MapCategoryList;
import com.weldano.sunmobile.model.app.map.MapStageListEntity;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import java.util.List;

public class MapPhaseActivity extends BaseActivityWithTop {

    PagerSlidingTabStrip pagerTabs;
    ViewPager vpContext;

    private List<MapCategoryList> categoryList;

    private MapPhaseAdapter mMapPhaseAdapter;
    private MapActionImpl mapAction;

    /**
     * 1 or 0 as sent by MapPageInfoActivity; defaults to 1 when the extra is absent.
     */
    private int mustlearn;

    private MapStageListEntity mapStageListEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_big;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {

        mapAction = new MapActionImpl(this);
        mapAction.getCateList(mapStageListEntity.getStageid(), mustlearn, new IActionCallbackListener<MapCategoryListApiResponse>() {
            @Override
            public void onFailure(String errorNo, String strMsg) {

            }

            @Override
            public void onSuccess(MapCategoryListApiResponse response, Object... object) {
                categoryList = response.getCategoryList();
                if (categoryList == null || categoryList.size() == 0) {
                    showLoading();
                } else {
                    showContent();
                    initPages();
                }
            }
        });

    }

    private void initPages() {
        mMapPhaseAdapter = new MapPhaseAdapter(getSupportFragmentManager(), categoryList);
        vpContext.setAdapter(mMapPhaseAdapter);
        // Sets the retained page count to the number of categories, so with 5 categories every
        // page stays alive while swiping instead of being rebuilt.
        vpContext.setOffscreenPageLimit(categoryList.size());
        // Linked last, once the pager already has its adapter and pages.
        pagerTabs.setViewPager(vpContext);
    }




    @Override
    public void initWidget() {
        mustlearn = getIntent().getIntExtra("mustlearn", 1);
        mapStageListEntity = (MapStageListEntity) getIntent().getSerializableExtra("stage");

        if (mapStageListEntity == null)
            finish();
        setTopBarTitle(mapStageListEntity.getName());
    }

    @Override
    public void onWidgetClick(View v) {

    }



}
