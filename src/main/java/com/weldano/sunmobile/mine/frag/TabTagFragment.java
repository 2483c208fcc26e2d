/*
 * Base for fragments that show one child fragment per TagEntity in a ViewPager, with a tab strip
 * linked to it. Subclasses supply each child through getTagFragment, and tags are added with
 * addSiftList. initData then builds a TabTagFragmentAdapter over the same tag list with the child
 * fragment manager, sets it on the pager and links the strip to the pager.
 */
package com.weldano.sunmobile.mine.frag;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.mine.adapter.TabTagFragmentAdapter;
import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.utils.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public abstract class TabTagFragment extends BaseFragment {

    ViewPager mVpContent;
    PagerSlidingTabStrip mTabTag;

    private List<TagEntity> mSiftList = new ArrayList<TagEntity>();
    private TabTagFragmentAdapter mAdapter;

    /**
     * The adapter built in initData forwards its getTagFragment calls here, passing the page
     * position and its tag.
     */
    public abstract Fragment getTagFragment(int pos, TagEntity typeEntity);

    public TabTagFragment addSiftList(TagEntity tag) {
        mSiftList.add(tag);
        return this;
    }

    /**
     * A null list is ignored. Both overloads return this, so the calls can be chained.
     */
    public TabTagFragment addSiftList(List<TagEntity> siftList) {
        if(siftList!=null){
            mSiftList.addAll(siftList);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_pagertabstrip_small;
    }

    @Override
    public void initWidget() {
        showContent();
    }

    @Override
    public void initData() {
        // Uses the child fragment manager, so the page fragments are nested inside this fragment.
        mAdapter = new TabTagFragmentAdapter(getChildFragmentManager(), mSiftList) {
            @Override
            public Fragment getTagFragment(int pos, TagEntity typeEntity) {
                return TabTagFragment.this.getTagFragment(pos,typeEntity);
            }
        };
        mVpContent.setAdapter(mAdapter);
        // The strip is linked only after the pager has its adapter.
        mTabTag.setViewPager(mVpContent);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    public TabTagFragmentAdapter getAdapter() {
        return mAdapter;
    }
}
