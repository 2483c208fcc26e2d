/*
 * Supplies the pages of a tabbed user picker, one fragment per search type, and caches each
 * created fragment by position. getCount reports one page more than there are titles.
 * updateAlreadyData refreshes that last page from the shared selection map in AskQuestionActivity.
 */
package com.weldano.sunmobile.ask.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.ask.AskQuestionActivity;
import com.weldano.sunmobile.ask.AskUserFragment;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签页 适配器
 */
public class AskUserPagerAdapter extends FragmentPagerAdapter {

    private String[] tabTitle, searchType;
    private Map<Integer, AskUserFragment> mFragmentMap;

    public AskUserPagerAdapter(FragmentManager fm, String[] myTabTitle, String[] searchType) {
        super(fm);
        this.tabTitle = myTabTitle;
        this.searchType = searchType;
        mFragmentMap = new HashMap<Integer, AskUserFragment>();
    }

    @Override
    public int getCount() {
        // For example, three titles give four pages, and a null title array gives none.
        return tabTitle != null ? tabTitle.length + 1 : 0;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        try {
            if (mFragmentMap.containsKey(position)) {
                fragment = mFragmentMap.get(position);
            }
            if (fragment == null) {
                // A position with no matching search type yields null rather than a fragment. Any
                // exception, such as one from a null searchType array, yields a plain empty
                // Fragment that is not cached.
                if (position < searchType.length) {
                    fragment = AskUserFragment.newInstance(searchType[position]);
                    mFragmentMap.put(position, (AskUserFragment) fragment);
                }
            }

        } catch (Exception e) {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles beyond the array, such as the one for the extra last page, are empty.
        return position < tabTitle.length ? tabTitle[position] : "";
    }

    public void updateAlreadyData(int position) {
        if (mFragmentMap.containsKey(position)) {
            AskUserFragment fragment = mFragmentMap.get(position);
            if (fragment != null) {
                // Only the last page is refreshed, and only after getItem has created and cached
                // its fragment. The list is built from the map's values in the map's key iteration
                // order.
                if (position == getCount() - 1) {
                    Map<Integer, MineRelationEntity> mAlreadyMap = AskQuestionActivity.mAlreadyMap;
                    List<MineRelationEntity> mRelationList = new ArrayList<MineRelationEntity>();
                    for (int userKey : mAlreadyMap.keySet()) {
                        mRelationList.add(mAlreadyMap.get(userKey));
                    }
                    fragment.setRelationList(mRelationList);
                }
            }
        }
    }

}
