/*
 * Supplies the two pages of a course detail pager: a resource page at position 0 and a description
 * page at position 1. Both fragments are created on the first getItem call for their position and
 * cached in fields. The two setters forward course data to those cached fragments. A setter called
 * before its page has been created does nothing, so data reaches a page only after the pager has
 * requested it.
 */
package com.weldano.sunmobile.study.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.model.app.study.CourseExamEntity;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.study.StudyInfoDescFragment;
import com.weldano.sunmobile.study.StudyInfoResFragment;
import com.weldano.sunmobile.utils.log.MyLog;

import java.util.List;

public class StudyInfoAdapter extends FragmentPagerAdapter {
    private String[] tabTitle;
    private StudyInfoResFragment mStudyInfoResFragment;
    private StudyInfoDescFragment mStudyInfoDescFragment;
    /**
     * Read only when the resource fragment is first created, so the constructor value is the one
     * that page receives.
     */
    private boolean isDownload = false;

    public StudyInfoAdapter(FragmentManager fm, String[] tabTitle, boolean isDownload) {
        super(fm);
        this.tabTitle = tabTitle;
        this.isDownload = isDownload;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions other than 0 and 1, or if creation throws.
        BaseFragment fragment = null;
        try {
            switch (position) {
                case 0:
                    // 资源
                    if (mStudyInfoResFragment == null) {
                        mStudyInfoResFragment = StudyInfoResFragment.newInstance(isDownload);

                    }
                    fragment = mStudyInfoResFragment;
                    break;

                case 1:
                    if (mStudyInfoDescFragment == null) {
                        mStudyInfoDescFragment = new StudyInfoDescFragment();

                    }
                    fragment = mStudyInfoDescFragment;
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

    /**
     * Has no effect until getItem(1) has created the description fragment.
     */
    public void setCourseDescEntity(CourseEntity courseEntity) {
        if (mStudyInfoDescFragment != null) {
            mStudyInfoDescFragment.setCourseDetailEntity(courseEntity);
        }


    }

    /**
     * Passes all five arguments unchanged to the resource fragment, or drops them if getItem(0)
     * has not run yet.
     */
    public void setCourseResEntity(CourseEntity courseEntity, List<CourseResEntity> resourceList, CourseExamEntity firstExamEntity, CourseExamEntity secondExamEntity, int voteId) {


        if (mStudyInfoResFragment != null) {
            mStudyInfoResFragment.setStudyResExamShow(courseEntity, resourceList, firstExamEntity, secondExamEntity, voteId);
        }
    }
}
