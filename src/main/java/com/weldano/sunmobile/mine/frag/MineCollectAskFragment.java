/*
 * Shows the collected questions for one tag as a paged list and opens a question's detail screen
 * when a tapped row is permitted. newInstance stores the TagEntity in the arguments, and initData
 * reads it back, builds an AskListAdapter over mQuestionList and loads the first page. The paging
 * state lives in IMineActionImpl.page: onRefresh sets it to 1, onLoadMore increments it, and each
 * response reads it to decide whether to replace or append. Without a tag, no request is made and
 * only the refresh state is ended.
 */
package com.weldano.sunmobile.mine.frag;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.ask.adapter.AskListAdapter;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineCollectAskApiResponse;
import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.JumpPermissionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineCollectAskFragment extends BaseFragmentWithList {

    private TagEntity mTabTag;
    private IMineActionImpl mActionImpl;
    private List<KnowQuestionEntity> mQuestionList;
    private AskListAdapter mAdapter;

    private void getData() {
        // mTabTag is null when newInstance got null or the argument was not a TagEntity, so there
        // is nothing to request. Calling refreshComplete still ends a pull-to-refresh or load-more
        // that triggered this call.
        if (mTabTag == null) {
            refreshComplete();
            return;
        }
        mActionImpl.getCollectAskList(mTabTag.getTagId(), "", new IApiCallbackListener<MineCollectAskApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // A failed load-more rolls the page back so the next scroll requests the same
                // page. For example, a failed page 2 returns to 1. A failure on page 1 keeps page
                // at 1.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
            }

            @Override
            public void onSuccess(MineCollectAskApiResponse apiResponse) {
                // A non-zero code leaves the list untouched but still runs the view-state update
                // and the refresh completion below.
                if (apiResponse.getCode() == 0) {
                    List<KnowQuestionEntity> mGetLists = apiResponse.getCollectList();
                    if (mActionImpl.page == 1) {
                        mQuestionList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mGetLists != null && mGetLists.size() > 0) {
                        mQuestionList.addAll(mGetLists);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The view state follows the whole list, not just this response. Any rows show the
                // content view, and an empty list falls back to the loading view.
                if (mQuestionList.size() > 0) {
                    showContent();
                } else {
                    showLoading();
                }
                dismissDialog();
                refreshComplete();
            }
        });
    }

    public static MineCollectAskFragment newInstance(TagEntity mTabTag) {
        MineCollectAskFragment fragment = new MineCollectAskFragment();
        // A null tag leaves the fragment without arguments. initData handles this by checking
        // getArguments for null.
        if (mTabTag != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.ACTIVITY_TYPE, mTabTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initData() {
        // The stored value is accepted only if it is a TagEntity. Anything else leaves mTabTag
        // null, so getData returns early.
        Serializable serializable = getArguments() == null ? null : getArguments().getSerializable(AppConstants.ACTIVITY_TYPE);
        if (serializable != null && serializable instanceof TagEntity) {
            mTabTag = (TagEntity) serializable;
        }
        mActionImpl = new IMineActionImpl(getContext());
        mQuestionList = new ArrayList<>();
        mAdapter = new AskListAdapter(getContext(), mQuestionList);
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or beyond the number of loaded questions are ignored.
        if (position >= mQuestionList.size()) {
            return;
        }
        KnowQuestionEntity entity = mQuestionList.get(position);
        // The detail screen opens only when JumpPermissionUtil allows it for this entity.
        if (JumpPermissionUtil.getAskPermission(getContext(), entity)) {
            IntentJumpUtil.jumpAskInfoIntent(getContext(), entity);
        }
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        getData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
