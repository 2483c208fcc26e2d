/*
 * Loads one category of announcements page by page, optionally filtered by a search string, into a
 * load-more list. newInstance stores the category and the search text in the arguments. initData
 * reads them, builds the list and adapter, and sends the first request. Refresh resets the action
 * object's page counter to 1 and load-more advances it, and both then call requestData, which
 * either replaces the list or appends the returned page.
 */
package com.weldano.sunmobile.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.adapter.AnnounceListAdapter;
import com.weldano.sunmobile.model.api.AnnounceListApiResponse;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class AnnounceListFragment extends BaseFragmentWithList {
    /**
     * Request code for the detail screen that a row tap starts.
     */
    public static final int RESULT_STATE_CODE = 1201;

    private List<AnnounceEntity> mAnnounceList;
    private AppActionImpl mActionImpl;
    private AnnounceListAdapter mAdapter;
    private String type;
    private String searchContent;

    static public AnnounceListFragment newInstance(String type) {
        AnnounceListFragment fragment = new AnnounceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.ACTIVITY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    static public AnnounceListFragment newInstance(String type, String searchContent) {
        AnnounceListFragment fragment = new AnnounceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.ACTIVITY_TYPE, type);
        bundle.putString("searchContent", searchContent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建这个私有方法请求数据
     */
    private void requestData() {
        // The dialog opened here is dismissed in both callbacks, so it never stays up after a
        // reply.
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getAnnounceList(type, searchContent, new IApiCallbackListener<AnnounceListApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // This undoes the increment made by onLoadMore, so a failed page is asked for
                // again. For example, if page 3 fails the counter drops back to 2 and the next
                // load-more requests 3 again; page 1 is never lowered.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(AnnounceListApiResponse response) {
                refreshComplete();
                // Only code 0 counts as success; any other code leaves the list untouched but
                // still ends the refresh and dismisses the dialog.
                if (response.getCode() == 0) {
                    List<AnnounceEntity> courseList = response.getAnnounceList();

                    // On the first page the old rows are cleared so that a refresh replaces them;
                    // later pages are appended, for example page 2 with 10 rows grows a 10-row
                    // list to 20.
                    if (mActionImpl.page <= 1) {
                        mAnnounceList.clear();
                    }

                    // A null or empty page adds nothing and skips showContent, but the adapter is
                    // still notified so that a list cleared for page 1 redraws empty.
                    if (courseList != null && courseList.size() > 0) {
                        mAnnounceList.addAll(courseList);

                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void initData() {
        // Both values come from the bundle written by newInstance; the search text is absent when
        // the one-argument factory was used.
        type = getArguments().getString(AppConstants.ACTIVITY_TYPE);
        searchContent = getArguments().getString("searchContent");
        searchContent = StrUtil.isEmpty(searchContent) ? "" : searchContent;
        mAnnounceList = new ArrayList<>();
        mActionImpl = new AppActionImpl(getActivity());
        mAdapter = new AnnounceListAdapter(getActivity(), mAnnounceList);
        mLoadMoreListView.setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity().getApplicationContext(), AnnounceDetailActivity.class);
        intent.putExtra("announceId", mAnnounceList.get(position).getAnnounceId());
        // The row position travels with the id under the ACTIVITY_TYPE key, so a returned result
        // can name the row it belongs to.
        intent.putExtra(AppConstants.ACTIVITY_TYPE, position);
        startActivityForResult(intent,RESULT_STATE_CODE);
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }

}
