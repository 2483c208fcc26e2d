/*
 * Supplies the two pages of the announcement pager. The page count follows the titles array (0
 * when it is null) and each title labels its page. getItem makes a list fragment for category NEW
 * at position 0 and ACTIVITY at position 1.
 */
package com.weldano.sunmobile.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.main.AnnounceListFragment;

/**
 * 公告分页适配器
 *
 */
public class AnnounceFragmentAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private AnnounceListFragment announceListFragment;

    public AnnounceFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles != null ? titles.length:0;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists in the
        // FragmentManager yet.
        switch (position) {
            case 0:
                announceListFragment = AnnounceListFragment.newInstance("NEW");
                break;
            case 1:
                announceListFragment = AnnounceListFragment.newInstance("ACTIVITY");
                break;
        }
        return announceListFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
