/*
 * Feeds a two-tab player screen to a ViewPager: getCount and getPageTitle read the constructor's
 * title array, and getItem returns LivePlayerCommentFragment for position 0 and
 * LivePlayerArthurFragment for position 1. Each fragment is created on first request and cached in
 * a field, so repeated calls return the same instance.
 */
package com.weldano.sunmobile.live.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.live.LivePlayerArthurFragment;
import com.weldano.sunmobile.live.LivePlayerCommentFragment;
import com.weldano.sunmobile.utils.log.MyLog;

public class LivePlayerAdapter extends FragmentPagerAdapter {
    /**
     * Titles in tab order; entry 0 labels the comment fragment and entry 1 the
     * LivePlayerArthurFragment tab.
     */
    private String[] tabTitle;
    private LivePlayerCommentFragment mLivePlayerCommentFragment;
    private LivePlayerArthurFragment mLivePlayerArthurFragment;

    public LivePlayerAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions other than 0 and 1, and also when construction throws; in that
        // case the exception is logged under tag zh.
        Fragment fragment = null;
        try {
            switch (position) {
                case 0:
                    if (mLivePlayerCommentFragment == null) {
                        mLivePlayerCommentFragment = new LivePlayerCommentFragment();
                    }
                    fragment = mLivePlayerCommentFragment;
                    break;
                case 1:
                    if (mLivePlayerArthurFragment == null) {
                        mLivePlayerArthurFragment = new LivePlayerArthurFragment();
                    }
                    fragment = mLivePlayerArthurFragment;
                    break;
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }


}
