/*
 * Pager adapter with exactly one page; whenever the pager needs that page's fragment, getItem
 * creates a new MapPageFragment, whatever the position.
 */
package com.weldano.sunmobile.map.adp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.map.MapPageFragment;

/**
 * MapActivity 的分页：一页，即阶段列表 MapPageFragment。
 */
public class MapAdapter extends FragmentPagerAdapter {

    public MapAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new MapPageFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
