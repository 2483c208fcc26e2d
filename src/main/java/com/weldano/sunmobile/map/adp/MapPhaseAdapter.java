/*
 * Supplies one MapPhaseFragment per map category to a view pager and titles each tab with the
 * category name. Fragments are built lazily from the category id and kept in fragmentMap, so
 * repeated getItem calls for a position return the same instance.
 */
package com.weldano.sunmobile.map.adp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldano.sunmobile.map.MapPhaseFragment;
import com.weldano.sunmobile.model.app.map.MapCategoryList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapPhaseAdapter extends FragmentPagerAdapter {

    private List<MapCategoryList> categoryList;
    /**
     * Cache keyed by pager position, not by category id. Entries are only ever added in this
     * class.
     */
    private Map<Integer, MapPhaseFragment> fragmentMap;

    public MapPhaseAdapter(FragmentManager fm, List<MapCategoryList> categoryList) {
        super(fm);
        this.categoryList = categoryList;
        fragmentMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no items or titles.
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public Fragment getItem(int position) {
        MapPhaseFragment mapPhaseFragment = fragmentMap.get(position);
        if (mapPhaseFragment == null) {
            MapCategoryList mapCategoryList = categoryList.get(position);
            mapPhaseFragment = MapPhaseFragment.getInstance(mapCategoryList.getCategoryid());
            fragmentMap.put(position, mapPhaseFragment);
        }
        return mapPhaseFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryList.get(position).getName();
    }
}
