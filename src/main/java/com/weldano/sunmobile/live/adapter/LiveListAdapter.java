/*
 * Supplies the three pages of a tabbed live list to a ViewPager. getCount and getPageTitle read
 * the tab title array given to the constructor, and getItem maps positions 0, 1 and 2 to fragments
 * that it creates once and keeps in fields. Positions 0 and 2 both use LiveListFragment, told
 * apart by the argument 0 or 1 passed to newInstance, while position 1 uses LiveNowFragment. The
 * order of the title array must match these positions.
 */
package com.weldano.sunmobile.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.live.LiveListFragment;
import com.weldano.sunmobile.live.LiveNowFragment;
import com.weldano.sunmobile.utils.log.MyLog;

/**
 * 直播列表适配器
 */
public class LiveListAdapter extends FragmentPagerAdapter {
    /**
     * Tab titles in page order; the array length is the page count.
     */
    private String[] tabTitle;
    private LiveListFragment mLiveTrailerFragment;
    private LiveNowFragment mLiveNowFramgent;
    private LiveListFragment mLivePlaybackFragment;

    public LiveListAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0, 1 or 2, and also when creating a fragment
        // throws; in that case the exception is only logged under tag zh.
        Fragment fragment = null;
        try {
            switch (position) {
                case 0:
                    // 预告直播
                    if (mLiveTrailerFragment == null) {
                        mLiveTrailerFragment = LiveListFragment.newInstance(0);
                    }
                    fragment = mLiveTrailerFragment;
                    break;
                case 1:
                    // 正在直播
                    if (mLiveNowFramgent == null) {
                        mLiveNowFramgent = new LiveNowFragment();
                    }
                    fragment = mLiveNowFramgent;
                    break;
                case 2:
                    // 直播回放
                    if (mLivePlaybackFragment == null) {
                        mLivePlaybackFragment = LiveListFragment.newInstance(1);
                    }
                    fragment = mLivePlaybackFragment;
                    break;
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:"+e.getMessage());
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }


}
