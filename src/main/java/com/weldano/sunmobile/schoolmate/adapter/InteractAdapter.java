/*
 * Supplies the two pages of a tabbed pager, one for schoolmates and one for groups, with titles
 * from the array passed in. Each fragment is created the first time its position is requested and
 * is then kept in a field, so later requests for the same position return the same instance.
 */
package com.weldano.sunmobile.schoolmate.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.group.GroupFragment;
import com.weldano.sunmobile.schoolmate.SchoolmateFragment;
import com.weldano.sunmobile.utils.log.MyLog;

/**
 * <p>Description:主Fragment的适配器 </p>
 */
public class InteractAdapter extends FragmentPagerAdapter {
    private SchoolmateFragment mSchoolmateFragment;
    private GroupFragment mGroupFragment;
    /**
     * One title per page; getCount and getPageTitle both read this array, so its length sets the
     * number of pages.
     */
    private String[] tabTitle;

    public InteractAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through and return null. Any exception while creating
        // a fragment is only logged, and null is returned as well.
        BaseFragmentWithList fragment = null;
        try {
            switch (position) {
                case 0:
                    if (mSchoolmateFragment == null) {
                        mSchoolmateFragment = new SchoolmateFragment();
                    }
                    fragment = mSchoolmateFragment;
                    break;
                case 1:
                    if (mGroupFragment == null) {
                        mGroupFragment = GroupFragment.newInstance(null);
                    }
                    fragment = mGroupFragment;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" +e.getMessage());
            return fragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
