/*
 * Shows the map screen as a ViewPager under a top bar that uses a left-side layout. The base class
 * inflates the layout ids returned here, and the binder fills vpContext. initWidget then attaches
 * a MapAdapter built on the support fragment manager. vpContext must therefore be bound before
 * initWidget runs.
 */
package com.weldano.sunmobile.map;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.map.adp.MapAdapter;

/**
 * 地图视图
 */
public class MapActivity extends BaseActivityWithTop {

    ViewPager vpContext;

    private MapAdapter mMapAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_vp;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initWidget() {
        setTopBarTitle(R.string.map_title);
        mMapAdapter = new MapAdapter(getSupportFragmentManager());
        vpContext.setAdapter(mMapAdapter);
        // A limit of 1 keeps one page on each side of the current page alive while paging.
        vpContext.setOffscreenPageLimit(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
