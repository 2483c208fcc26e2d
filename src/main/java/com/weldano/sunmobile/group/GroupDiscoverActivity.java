/*
 * Shows a paged, pull-to-refresh list of discoverable groups. initData creates the GroupActionImpl
 * and the backing list, then requestData calls getDiscoverList with an empty search string. When
 * the page is 1 the list is cleared first, and otherwise results are appended. The adapter is
 * built once from the window, the list and the shared action object. Refresh and load-more only
 * set the page field before requesting.
 */
package com.weldano.sunmobile.group;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.group.GroupActionImpl;
import com.weldano.sunmobile.group.adapter.GroupDiscoverAdapter;
import com.weldano.sunmobile.model.api.GroupDiscoverApiResponse;
import com.weldano.sunmobile.model.app.group.GroupListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级管理 - 发现班级
 */
public class GroupDiscoverActivity extends BaseActivityWithTopList {
    private GroupDiscoverAdapter mAdapter;
    private GroupActionImpl mActionImpl;
    private List<GroupListEntity> mListData;

    /**
     * 获取班级列表
     */
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getDiscoverList("", new IApiCallbackListener<GroupDiscoverApiResponse>(){
            @Override
            public void onSuccess(GroupDiscoverApiResponse response) {
                if (response.getCode() == 0) {
                    if (mActionImpl.page == 1) {
                        mListData.clear();
                    }
                    List<GroupListEntity> listData = response.getGroupList();
                    if (listData != null && listData.size() > 0) {
                        mListData.addAll(listData);
                        // showContent runs only when a page brings rows, so an empty result leaves
                        // the view state unchanged.
                        showContent();
                        mLoadMoreListView.setDividerHeight(0);
                    }
                    if (mAdapter == null) {
                        mAdapter = new GroupDiscoverAdapter(getWindow(), mListData, mActionImpl);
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
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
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
        setTopBarBackText(R.string.main_back);
        setTopBarTitle(R.string.group_popup_discover);
        // Dividers are hidden here and again after each non-empty load.
        mLoadMoreListView.setDividerHeight(0);
        mActionImpl = new GroupActionImpl(getApplicationContext());
        mListData = new ArrayList<>();
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    }
}
