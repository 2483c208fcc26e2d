/*
 * Shows a paged list of MineRelationEntity rows for one tag, fetched with getFindExpertList.
 * newInstance always stores the given TagEntity in the arguments, and initData shows the loading
 * view, reads the tag back, builds a MineAttentionAdapter with type "DEPART" and requests the
 * first page. Paging goes through IMineActionImpl.page: onRefresh sets it to 1, onLoadMore
 * increments it, and the callback checks it to replace or append. Each request opens a progress
 * dialog that both callbacks close.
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

public class MineFindExportFragment extends BaseFragmentWithList {

    private TagEntity mTabTag;
    private IMineActionImpl mActionImpl;
    private MineAttentionAdapter mAdapter;
    private List<MineRelationEntity> mRelationList;

    private void getData() {
        // A null tag stops here before any progress dialog is shown, so there is no dialog to
        // dismiss. Only the refresh is ended.
        if (mTabTag == null) {
            refreshComplete();
            return;
        }
        showProgressDialog(R.string.alert_load_ing);
        // The numeric tag id is sent as its decimal string. For example, a tag id of 12 is sent as
        // "12".
        mActionImpl.getFindExpertList(Integer.toString(mTabTag.getTagId()), new IApiCallbackListener<MineAttentionApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // Undoes the increment from onLoadMore so the same page is fetched on the next
                // scroll. Page 1 is never lowered.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(MineAttentionApiResponse apiResponse) {
                refreshComplete();
                // A non-zero code leaves the rows, the view state and the adapter as they were.
                // The refresh and the dialog still end.
                if (apiResponse.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mRelationList.clear();
                    }
                    List<MineRelationEntity> mGetLists = apiResponse.getRelationList();
                    if (mGetLists != null && mGetLists.size() > 0) {
                        mRelationList.addAll(mGetLists);
                    }

                    // If no rows are loaded after this page, the loading view from initData stays
                    // visible.
                    if (mRelationList.size() > 0) {
                        showContent();
                    } else {
                        showLoading();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }
        });
    }

    /**
     * Arguments are set even when mTabTag is null. In that case the stored value is null, so
     * initData leaves mTabTag null.
     */
    public static MineFindExportFragment newInstance(TagEntity mTabTag) {
        MineFindExportFragment fragment = new MineFindExportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstants.ACTIVITY_TYPE, mTabTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        showLoading();
        // getArguments is used without a null check, so this fragment needs to be created through
        // newInstance.
        Serializable serializable = getArguments().getSerializable(AppConstants.ACTIVITY_TYPE);
        if (serializable != null && serializable instanceof TagEntity) {
            mTabTag = (TagEntity) serializable;
        }
        mActionImpl = new IMineActionImpl(getContext());
        mRelationList = new ArrayList<>();
        // The adapter gets the same fixed "DEPART" type that MineFindDepartFragment uses.
        mAdapter = new MineAttentionAdapter(mActionImpl, getContext(), mRelationList, "DEPART");
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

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
