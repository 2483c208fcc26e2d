/*
 * Shows a paged list of knowledge experts, loaded through AskActionImpl into a list adapter.
 * initData builds the list, adapter and action, then requests the first page. onRefresh sets the
 * action's page counter to 1, and onLoadMore raises it before each request. Every response goes to
 * one shared callback: page 1 clears the list, new items are appended, the list view is refreshed
 * and the refresh state ends. Tapping a row opens that expert's profile.
 */
package com.weldano.sunmobile.ask;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.ask.adapter.AskStudyExpertsListAdapter;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.ask.AskActionImpl;
import com.weldano.sunmobile.model.api.AskStudyDrListApiResponse;
import com.weldano.sunmobile.utils.IntentJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答知识达人列表
 */
public class KnowledgeDrFragment extends BaseFragmentWithList {
    /**
     * Backing list shared with the adapter; it is assigned once in initData and afterwards only
     * cleared and refilled in place, so the adapter keeps the same instance.
     */
    private List<AskStudyDrListApiResponse.DarenListBean> mKownledgeExpertList;
    private AskActionImpl mAskAction;
    private AskStudyExpertsListAdapter mStudyExpertListAdapter;
    private IActionCallbackListener mActionCallbackListener = new IActionCallbackListener<AskStudyDrListApiResponse>() {
        @Override
        public void onFailure(String code, String msg) {
            // Undoes the increment from onLoadMore, e.g. a failed page 3 drops the counter back to
            // 2 so the next load-more asks for 3 again; page 1 is never lowered.
            if (mAskAction.page > 1) {
                mAskAction.page--;
            }
            refreshComplete();
        }

        @Override
        public void onSuccess(AskStudyDrListApiResponse response, Object... param) {
            if (mAskAction.page == 1) {
                mKownledgeExpertList.clear();
            }
            mKownledgeExpertList.addAll(response.getDarenList());
            // When the merged list is still empty, the loading state stays on screen instead of
            // switching to content.
            if (mKownledgeExpertList.size() > 0) {
                showContent();
            } else {
                showLoading();
            }
            notifyDataSetChanged();
            refreshComplete();
        }
    };

    public static KnowledgeDrFragment newInstance() {
        Bundle bundle = new Bundle();
        KnowledgeDrFragment fragment = new KnowledgeDrFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        showLoading();
        mAskAction = new AskActionImpl(getContext());
        mKownledgeExpertList = new ArrayList<>();
        mStudyExpertListAdapter = new AskStudyExpertsListAdapter(getContext(), mKownledgeExpertList);
        setAdapter(mStudyExpertListAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IntentJumpUtil.jumpPersonInfoIntent(getContext(), mKownledgeExpertList.get(position).getUserId());
    }

    @Override
    public void onLoadMore() {
        mAskAction.page = mAskAction.page + 1;
        requestData();
    }

    @Override
    public void onRefresh() {
        mAskAction.page = 1;
        requestData();
    }

    @Override
    public void onWidgetClick(View v) {

    }

    private void requestData() {
        mAskAction.getStudyDrList(mActionCallbackListener);
    }
}
