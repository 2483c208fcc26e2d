/*
 * Supplies one MallTabFragment per tab to a ViewPager, creating each lazily and caching it by
 * position so repeated getItem calls for a position return the same instance. The tab count and
 * page titles come from the title array, and the type array gives the category passed to each
 * fragment, so both arrays are read with the same position.
 */
package com.weldano.sunmobile.mall.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.mall.frag.MallTabFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分商城中ViewPager的适配器
 */

public class MallPagerFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTabTitle;
    /**
     * Cache of created fragments keyed by page position. It is filled only by getItem and never
     * cleared.
     */
    private Map<Integer, Fragment> mFragmentMap;
    private String[] mType;

    @SuppressLint("UseSparseArrays")
    public MallPagerFragmentAdapter(FragmentManager fm, String[] tabTitle, String[] type) {
        super(fm);
        mTabTitle = tabTitle;
        mFragmentMap = new HashMap<>();
        mType = type;
    }

    @Override
    public int getCount() {
        return mTabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        try {
            // A position seen before reuses its cached fragment. A new position builds one from
            // the type at that index and stores it, so the type array must hold at least as many
            // entries as there are titles.
            if (mFragmentMap.containsKey(position))
                fragment = mFragmentMap.get(position);
            else
                fragment = null;

            if (fragment == null) {
                fragment = MallTabFragment.newInstance(mType[position], "");
                mFragmentMap.put(position, fragment);
            }
        } catch (Exception e) {
            // nothing to do
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitle[position];
    }
}
