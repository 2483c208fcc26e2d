/*
 * Shows discoverable groups in a paged list, filtered by a search text supplied through
 * newInstance. initData reads the text from the arguments, creates a GroupActionImpl from this
 * fragment and loads data. requestData clears the list when the page is 1, appends otherwise and
 * builds the adapter once from the host activity's window. Refresh resets the page to 1 and
 * load-more increments it, and a failure rolls that increment back.
 */
package com.weldano.sunmobile.group;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupDiscoverAdapter;
import com.weldano.sunmobile.model.api.GroupDiscoverApiResponse;
import com.weldano.sunmobile.model.app.group.GroupListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子 - 发现班级
 */
public class GroupDiscoverFragment extends BaseFragmentWithList {

    private GroupDiscoverAdapter mAdapter;
    private GroupActionImpl mActionImpl;
    private List<GroupListEntity> mListData;
    private String mSearchContent;

    /**
     * The text is stored under "searchContent", the key initData reads back.
     */
    public static GroupDiscoverFragment newInstance(String strContent) {
        GroupDiscoverFragment fragment = new GroupDiscoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", strContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取班级列表
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        // With no arguments or a null text, the field is replaced by an empty string so the
        // request always gets a string.
        if (mSearchContent == null) {
            mSearchContent = "";
        }
        mActionImpl.getDiscoverList(mSearchContent, new IApiCallbackListener<GroupDiscoverApiResponse>() {
            @Override
            public void onSuccess(GroupDiscoverApiResponse response) {
                if (response.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mListData.clear();
                    }
                    List<GroupListEntity> listData = response.getGroupList();
                    if (listData != null && listData.size() > 0) {
                        mListData.addAll(listData);
                        showContent();
                        mLoadMoreListView.setDividerHeight(0);
                    }
                    if (mAdapter == null) {
                        // The adapter takes the host activity's window, so this runs only while
                        // the fragment is attached.
                        mAdapter = new GroupDiscoverAdapter(getActivity().getWindow(), mListData, mActionImpl);
                        mLoadMoreListView.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The indicator and dialog are ended on both the success and the error-code path.
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                if (mActionImpl.page > 1) {
                    // This undoes the increment from onLoadMore so the same page is asked for
                    // again next time.
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mSearchContent = getArguments().getString("searchContent");
        }
        mLoadMoreListView.setDividerHeight(0);
        // The action object is built from the fragment itself; the activity version uses the
        // application context.
        mActionImpl = new GroupActionImpl(this);
        mListData = new ArrayList<>();
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    }
}
