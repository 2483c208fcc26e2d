/*
 * Hosts a search screen whose content depends on the ACTIVITY_TYPE extra. For "EXPERT" and
 * "TALENT" it first fetches a type list from the server, turns it into tags and then shows a
 * tabbed fragment built from them, while "DEPART" and "POSIT" show their fragment at once.
 * initData depends on getTopBarId having already read the intent extras and created mTagList.
 * showFragment is the single place where the content fragment is created and placed into
 * include_content_fl, and the two nested classes supply the page fragment for each tag.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.ITopClickListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTop;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.adapter.MineAttentionAdapter;
import com.weldano.sunmobile.mine.frag.MineFindDepartFragment;
import com.weldano.sunmobile.mine.frag.MineFindExportFragment;
import com.weldano.sunmobile.mine.frag.MineFindPostFragment;
import com.weldano.sunmobile.mine.frag.MineFindTalentFragment;
import com.weldano.sunmobile.mine.frag.TabTagFragment;
import com.weldano.sunmobile.model.api.MineTypeApiResponse;
import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.model.app.mine.MineTypeEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class MineFindPersonActivity extends BaseActivityWithTop {

    /**
     * Both are set from intent extras in getTopBarId; initData and showFragment switch on
     * mSearchType.
     */
    private String mSearchType, mTopTitle;
    private IMineActionImpl mActionImpl;
    private MineAttentionAdapter mListAdapter;
    /**
     * Filled by the server callback and handed to the expert or talent tab fragment.
     */
    private List<TagEntity> mTagList;

    private Fragment mContentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_act_find_person;
    }

    @Override
    protected int getTopBarId() {
        Intent intent = getIntent();
        // The extras are read and mTagList created here rather than in initData, because initData
        // and the fetch callback both use them.
        mTopTitle = intent.getStringExtra(AppConstants.ACTIVITY_TITLE);
        mTagList = new ArrayList<>();
        mSearchType = intent.getStringExtra(AppConstants.ACTIVITY_TYPE);

        // Only "EXPERT" gets the top bar layout with a right-hand slot; every other type,
        // including a missing extra, gets the left-only bar.
        if ("EXPERT".equals(mSearchType)) {
            return R.layout.include_topbar_right;
        } else {
            return R.layout.include_topbar_left;
        }
    }

    @Override
    protected ITopClickListener getTopRight1Listener() {
        // The listener body is empty, so tapping the right-hand slot has no effect.
        return new ITopClickListener() {
            @Override
            public void onTopClickListener() {

            }
        };
    }

    @Override
    public void initWidget() {

    }

    @Override
    public void initData() {
        setTopBarTitle(mTopTitle);
        setTopBarBackText(R.string.main_back);

        // mSearchType must be non-null, since a switch on a null String throws
        // NullPointerException; an unrecognized type shows no fragment.
        switch (mSearchType) {
            case "EXPERT":
                getTagListData();
                break;

            case "TALENT":
                getTagListData();
                break;

            case "DEPART":
                showFragment();
                break;

            case "POSIT":
                showFragment();
                break;
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }



    // region Get Tag List
    private void getTagListData() {

        // Created once on first use and reused for later fetches.
        if (mActionImpl == null)
            mActionImpl = new IMineActionImpl(getApplicationContext());

        mActionImpl.getSearchTypeList(mSearchType, new IApiCallbackListener<MineTypeApiResponse>() {
            @Override
            public void onSuccess(MineTypeApiResponse apiResponse) {
                // Only code 0 leads to a fragment; for example, three returned types become three
                // TagEntity tags, while a null or empty list still shows the fragment with no
                // tags.
                if (apiResponse.getCode() == 0) {
                    List<MineTypeEntity> typeList = apiResponse.getTypeList();
                    if (typeList != null && typeList.size() > 0) {
                        for (MineTypeEntity typeEntity : typeList) {
                            mTagList.add(new TagEntity(typeEntity.getTypeId(), typeEntity.getTypeName()));
                        }
                    }
                    showFragment();
                }
            }
            // Failures are ignored, so the content area stays empty.
            @Override
            public void onFailure(String apiCode, String message) {
            }

        });
    }

    // endregion


    // region Show fragment
    private void showFragment() {

        // For a type not listed here, mContentFragment keeps its previous value.
        switch (mSearchType) {
            case "EXPERT":
                mContentFragment = new FindExportFragment().addSiftList(mTagList);
                break;

            case "TALENT":
                mContentFragment = new FindTalentFragment().addSiftList(mTagList);
                break;

            case "DEPART":
                mContentFragment = new MineFindDepartFragment();
                break;

            case "POSIT":
                mContentFragment = new MineFindPostFragment();
                break;
        }

        if (mContentFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in the container, and commitAllowingStateLoss
            // lets the commit go through even if the activity's state was already saved when the
            // server callback returns, at the risk of the change being lost on restore.
            transaction.replace(R.id.include_content_fl, mContentFragment);
            transaction.show(mContentFragment);
            transaction.commitAllowingStateLoss();
        }
    }
    // endregion


    public static class FindExportFragment extends TabTagFragment {
        /**
         * Builds the page for the given tag as an expert fragment; the position argument is not
         * used.
         */
        @Override
        public Fragment getTagFragment(int position, TagEntity tagEntity) {
            return MineFindExportFragment.newInstance(tagEntity);
        }
    }

    public static class FindTalentFragment extends TabTagFragment {
        /**
         * Builds the page for the given tag as a talent fragment; the position argument is not
         * used.
         */
        @Override
        public Fragment getTagFragment(int position, TagEntity tagEntity) {
            return MineFindTalentFragment.newInstance(tagEntity);
        }
    }


}
