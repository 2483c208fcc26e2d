/*
 * Supplies a view pager with two download tabs. Position 0 yields the course download fragment and
 * position 1 the live download fragment. Each fragment is created once and kept in a field, so
 * repeated calls return the same instance. The page count and the titles come from the title array
 * given to the constructor.
 */
package com.weldano.sunmobile.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.mine.MineDownloadLiveFragment;
import com.weldano.sunmobile.mine.MineDownloadStudyFragment;
import com.weldano.sunmobile.utils.log.MyLog;

public class MineDownloadFragmentAdapter extends FragmentPagerAdapter {
    private String[] tabTitle;
    private MineDownloadStudyFragment mDownloadFragment;//下载--课程fragment
    private MineDownloadLiveFragment mMineDownloadLiveFragment;//下载 -- 直播fragment

    public MineDownloadFragmentAdapter(FragmentManager fm, String[] title) {
        super(fm);
        tabTitle = title;
    }

    @Override
    public int getCount() {
        // The tab count follows the title array length, not the number of fragment cases in
        // getItem.
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null. So does an exception while building a
        // fragment, which is only logged.
        BaseFragment baseFragment = null;
        try {
            switch (position) {
                //课程
                case 0:
                    if(mDownloadFragment == null){
                        mDownloadFragment = new MineDownloadStudyFragment();
                    }
                    baseFragment = mDownloadFragment;
                    break;

                //直播
                case 1:
                    if(mMineDownloadLiveFragment == null){
                        mMineDownloadLiveFragment = new MineDownloadLiveFragment();
                    }
                    baseFragment = mMineDownloadLiveFragment;
                    break;
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }

        return baseFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
