/*
 * Feeds a view pager whose tabs each show a MineAttentionFragment built for the type string at the
 * same index of the item list. getItem creates a fragment at most once per position and caches it
 * in fragmentMap, so later calls return the same instance. The titles and the page count come from
 * the title array.
 */
package com.weldano.sunmobile.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.mine.frag.MineAttentionFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> types;
    private Map<Integer, Fragment> fragmentMap;
    private String[] tabTitle;

    public MineFragmentPagerAdapter(FragmentManager fragmentManager, String[] title, List<String> itemList) {
        super(fragmentManager);
        this.types = itemList;
        this.fragmentMap = new HashMap<>();
        this.tabTitle = title;
    }

    @Override
    public int getCount() {
        return this.tabTitle.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (this.fragmentMap.containsKey(position)) {
            fragment = this.fragmentMap.get(position);
        }
        // A position at or past the end of the type list gets no fragment, and getItem returns
        // null for it.
        if (fragment == null && position < this.types.size()) {
            fragment = MineAttentionFragment.newInstance("", this.types.get(position));
            this.fragmentMap.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitle[position];
    }
}
