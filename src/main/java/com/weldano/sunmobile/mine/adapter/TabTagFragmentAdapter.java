/*
 * Supplies ViewPager pages, one per tag, by asking a subclass for each tag's fragment and caching
 * it by position. Pages that leave the pager are hidden in a fresh transaction instead of being
 * detached, and instantiateItem shows them again. With an empty tag list, the adapter still
 * reports one page, built with a null tag and an empty title.
 */
package com.weldano.sunmobile.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.utils.log.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面缓存优化的Fragment适配器。<br/>
 * 可以自定义。
 */
public abstract class TabTagFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager manager;
    private List<TagEntity> mTabTagList;
    /**
     * Caches fragments by page position. Entries are added only while the tag list is non-empty.
     */
    private Map<Integer, Fragment> map;

    public TabTagFragmentAdapter(FragmentManager fm, List<TagEntity> tabTagList) {
        super(fm);
        this.manager = fm;
        this.mTabTagList = tabTagList;
        this.map = new HashMap<>();
    }

    @Override
    public int getCount() {
        int count = mTabTagList.size();
        // An empty list still yields one page, so the pager is never left with zero pages.
        return count == 0 ? 1 : count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (map.containsKey(position)) {
            fragment = map.get(position);
        } else if(mTabTagList.size() > 0){
            TagEntity tagEntity = mTabTagList.get(position);
            fragment = getTagFragment(position, tagEntity);
            map.put(position, fragment);
        } else{
            // The fragment for the empty-list case is not cached, so every call asks the subclass
            // for a new one.
            fragment = getTagFragment(position, null);
        }
        MyLog.d(fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTagList.size() == 0 ? "" : mTabTagList.get(position).getTagName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super is not called, so the fragment is only hidden and stays in the manager. Positions
        // missing from the map, such as the empty-list page, are left unchanged.
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = map.get(position);
        if (fragment != null) {
            transaction.hide(fragment).commit();
        }
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment the manager already holds for this position, or
        // calls getItem to create one. Showing it undoes the hide from destroyItem.
        Object obj = super.instantiateItem(container, position);
        Fragment fragment = null;
        if (obj != null && obj instanceof Fragment) {
            fragment = (Fragment) obj;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment != null) {
            transaction.show(fragment).commit();
        }
        return fragment;
    }

    /**
     * Builds the page for one tag. The tag is null when the list is empty.
     */
    public abstract Fragment getTagFragment(int position,TagEntity tagEntity);

}
