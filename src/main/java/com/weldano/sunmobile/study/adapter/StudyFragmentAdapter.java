/*
 * Supplies the pages of a study pager: a contents page at position 0, two course list pages for
 * the read and required kinds at positions 1 and 2, and a talent page at position 3. Each fragment
 * is created on the first getItem call for its position and cached in a field. Later calls for
 * that position therefore return the same instance. The page count and titles both come from the
 * tabTitle array passed in at construction.
 */
package com.weldano.sunmobile.study.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.study.StudyCourseContentsFragment;
import com.weldano.sunmobile.study.StudyCourseListFragment;
import com.weldano.sunmobile.study.StudyTalentFragment;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;

public class StudyFragmentAdapter extends FragmentPagerAdapter {
    private String[] tabTitle;
    private StudyCourseListFragment mStudyReadFragment;
    private StudyCourseListFragment mStudyRequiredFragment;
    private StudyCourseContentsFragment mStudyCourseContentsFragment;
    private StudyTalentFragment mStudyTalentFragment;

    public StudyFragmentAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position without a case, or if creating the fragment throws. In that
        // case the exception is only logged.
        BaseFragment fragment = null;
        try {
            switch (position) {
                case 0:
                    if (mStudyCourseContentsFragment == null) {
                        mStudyCourseContentsFragment = new StudyCourseContentsFragment();
                    }
                    fragment = mStudyCourseContentsFragment;
                    break;

                case 1:
                    if (mStudyReadFragment == null) {
                        // The same fragment class serves both list tabs; the constant passed to
                        // newInstance selects which course list it shows.
                        mStudyReadFragment = StudyCourseListFragment.newInstance(AppConstants.INTENT_STUDY_READ);
                    }
                    fragment = mStudyReadFragment;
                    break;


                case 2:
                    if (mStudyRequiredFragment == null) {
                        mStudyRequiredFragment = StudyCourseListFragment.newInstance(AppConstants.INTENT_STUDY_REQUIRED);

                    }
                    fragment = mStudyRequiredFragment;
                    break;

                case 3:
                    if (mStudyTalentFragment == null) {
                        mStudyTalentFragment = new StudyTalentFragment();
                    }
                    fragment = mStudyTalentFragment;
                    break;

            }
        } catch (Exception e) {
            MyLog.e("zh", "exception:" + e.getMessage());
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position must be a valid index into tabTitle.
        return tabTitle[position];
    }


}
