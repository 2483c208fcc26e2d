/*
 * Shows a paged list of relation entries for one tag, which comes from the TagEntity passed to
 * newInstance. initData reads that tag from the arguments, builds the action object, list and
 * adapter, and loads the first page. Before each fetch, onRefresh and onLoadMore set the page
 * counter on the action object. Tag id 0 fetches the recommended list, and any other id fetches
 * the list for that id. Page 1 results replace the list, later pages append, and a failed later
 * page moves the counter back by one.
 */
package com.weldano.sunmobile.mine.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.adapter.MineAttentionAdapter;
import com.weldano.sunmobile.model.api.MineAttentionApiResponse;
import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.model.app.mine.MineRelationEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineFindTalentFragment extends BaseFragmentWithList {

    private IMineActionImpl mActionImpl;
    private TagEntity mTabTag;

    private List<MineRelationEntity> mRelationList;
    private MineAttentionAdapter mAdapter;

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * Without a tag no request is made and no dialog is shown; only the pull or load-more state is
     * ended.
     */
    private void getData() {
        if (mTabTag == null) {
            refreshComplete();
            return;
        }
        showProgressDialog(R.string.alert_register_ing);
        IApiCallbackListener<MineAttentionApiResponse> listener = new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // Rolls back the onLoadMore increment: a failing page 2 returns the counter to 1.
                // Page 1 stays at 1.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(MineAttentionApiResponse response) {
                refreshComplete();
                // A non-zero code skips the list update, but the dialog below still closes.
                if (response.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mRelationList.clear();
                    }
                    List<MineRelationEntity> list = response.getRelationList();
                    if (list != null && list.size() > 0) {
                        mRelationList.addAll(list);
                    }
                    if (mRelationList.size() > 0) {
                        showContent();
                    }else{
                        showLoading();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }
        };
        // tag id 0 means the recommended list
        int id = mTabTag.getTagId();
        if (id == 0) {
            // Any other id is sent as its decimal string: tag id 12 calls getFindTalentList with
            // "12".
            mActionImpl.getRecommendTalentList(listener);
        } else {
            mActionImpl.getFindTalentList(Integer.toString(id), listener);
        }
    }

    /**
     * A null tag leaves the fragment without arguments, so initData finds no tag and getData never
     * sends a request.
     */
    public static MineFindTalentFragment newInstance(TagEntity mTabTag) {
        MineFindTalentFragment fragment = new MineFindTalentFragment();
        if (mTabTag != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.ACTIVITY_TYPE, mTabTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initData() {
        showLoading();
        Bundle arguments = getArguments();
        // A missing bundle, or a stored value of another type, leaves mTabTag null.
        Serializable serializable = arguments != null ? arguments.getSerializable(AppConstants.ACTIVITY_TYPE) : null;
        if (serializable != null && (serializable instanceof TagEntity)) {
            mTabTag = (TagEntity) serializable;
        }
        mActionImpl = new IMineActionImpl(getContext());
        mRelationList = new ArrayList<>();
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList,"DEPART");
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        getData();
    }
}
