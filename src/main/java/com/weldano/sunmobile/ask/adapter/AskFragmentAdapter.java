/*
 * Supplies the fragments of the top-level ask tabs: position 0 is the full question list ("ALL"),
 * 1 the hot list ("HOT") and 2 the knowledge-expert list. Each fragment is created on its first
 * request and kept in a field, so later getItem calls for that position return the same instance.
 * The tab count and titles come from the array passed to the constructor.
 */
package com.weldano.sunmobile.ask.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.ask.AskListFragment;
import com.weldano.sunmobile.ask.KnowledgeDrFragment;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.utils.log.MyLog;

/**
 * 问答一级tab的fragment适配器
 */
public class AskFragmentAdapter extends FragmentPagerAdapter {
    private String[] tabTitle;
    private AskListFragment mAskListFragment;
    private AskListFragment mAskHotFragment;
    private KnowledgeDrFragment mKnowledgeDrFragment;

    public AskFragmentAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public int getCount() {
        // If tabTitle holds more than three entries, getItem returns null for every position past
        // 2.
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null and is returned when the position is outside 0-2, or when creating a fragment
        // throws; in that case only the exception message is logged.
        BaseFragment mFragment = null;
        switch (position){
            case 0:
                try {
                    if (mAskListFragment == null) {
                        mAskListFragment = AskListFragment.newInstance("ALL");
                    }
                    return mAskListFragment;
                } catch(Exception e) {
                    MyLog.e("zh", "exception:" + e.getMessage());
                }
                break;
            case 1:
                try {
                    if (mAskHotFragment == null) {
                        mAskHotFragment = AskListFragment.newInstance("HOT");
                    }
                    return mAskHotFragment;
                } catch(Exception e) {
                    MyLog.e("zh", "exception:" + e.getMessage());
                }
                break;
            case 2:
                try {
                    if (mKnowledgeDrFragment == null) {
                        mKnowledgeDrFragment = KnowledgeDrFragment.newInstance();
                    }
                    return mKnowledgeDrFragment;
                } catch(Exception e) {
                    MyLog.e("zh", "exception:" + e.getMessage());
                }
                break;
        }
        return mFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
