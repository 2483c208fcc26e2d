/*
 * Supplies the two tabs of a course detail pager: a resource fragment at position 0 and a schedule
 * fragment at position 1, with titles from tabTitle. Each fragment is created once and kept in a
 * field, so setCourseDetailEntity can push a detail response into the same instances the pager
 * shows. It also passes mTrainRole to the schedule.
 */
package com.weldano.sunmobile.train.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.model.api.TrainClassDetailApiResponse;
import com.weldano.sunmobile.train.TrainClassResFragment;
import com.weldano.sunmobile.train.TrainScheduleFragment;
import com.weldano.sunmobile.utils.log.MyLog;

public class TrainClassDetailAdapter extends FragmentPagerAdapter {

    private String[] tabTitle;
    private TrainClassResFragment mTrainClassResFragment;
    private TrainScheduleFragment mTrainScheduleFragment;
    /**
     * Role passed to the schedule fragment; it is "LRN" unless the three-argument constructor
     * supplies another.
     */
    private String mTrainRole = "LRN";

    public TrainClassDetailAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    public TrainClassDetailAdapter(FragmentManager fm, String[] tabTitle, String mTrainRole) {
        super(fm);
        this.tabTitle = tabTitle;
        this.mTrainRole = mTrainRole;
    }

    @Override
    public int getCount() {
        // The tab count is the title array length, while getItem builds fragments only for
        // positions 0 and 1.
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment base = null;
        try {
            switch (position) {
                case 0:
                    if (mTrainClassResFragment == null) {
                        mTrainClassResFragment = new TrainClassResFragment();
                    }
                    base = mTrainClassResFragment;
                    break;
                case 1:
                    if (mTrainScheduleFragment == null) {
                        mTrainScheduleFragment = new TrainScheduleFragment();
                    }
                    base = mTrainScheduleFragment;
                    break;
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }
        return base;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }

    public void setCourseDetailEntity(TrainClassDetailApiResponse detailApiResponse) {
        // Nothing is pushed until getItem(0) has created the resource fragment; after that the
        // response is given to both fragments.
        if (mTrainClassResFragment != null) {
            mTrainClassResFragment.setTrainResOrSurvey(detailApiResponse);
            mTrainScheduleFragment.setTrainScheduleList(detailApiResponse, mTrainRole);
        }
    }


}
