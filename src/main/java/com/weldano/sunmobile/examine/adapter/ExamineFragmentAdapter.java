/*
 * Supplies a tabbed pager with its pages: position 0 is a test list fragment and position 1 a
 * survey list fragment. Each is created through its newInstance factory on first request and kept
 * in a field, so later requests for the same position return that same instance. The page count
 * and the titles both come from the title array given to the constructor.
 */
package com.weldano.sunmobile.examine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.examine.ExamineSurveyFragment;
import com.weldano.sunmobile.examine.ExamineTestFragment;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;

public class ExamineFragmentAdapter extends FragmentPagerAdapter {

    private String[] tabTitle;
    //测验
    private ExamineTestFragment mExamineTestFragment;
    //问卷
    private ExamineSurveyFragment mExamineSurveyFragment;

    public ExamineFragmentAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for a position other than 0 or 1, or when creating a fragment throws; the
        // exception is only logged.
        BaseFragmentWithList fragment = null;
        try {
            switch (position) {
                case 0:
                    if (mExamineTestFragment == null)
                        mExamineTestFragment = ExamineTestFragment.newInstance(AppConstants.INTENT_STUDY_READ);
                    fragment = mExamineTestFragment;
                    break;
                case 1:
                    if (mExamineSurveyFragment == null)
                        mExamineSurveyFragment = ExamineSurveyFragment.newInstance(AppConstants.INTENT_STUDY_REQUIRED);
                    fragment = mExamineSurveyFragment;
                    break;
            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so position must be below its length.
        return tabTitle[position];
    }
}
