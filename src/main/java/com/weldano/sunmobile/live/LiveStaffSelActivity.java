/*
 * Lets the user pick a staff member from a paged, pull-to-refresh list and hands the pick back to
 * the caller. Each load goes through requestData, whose callback reads the page counter on
 * LiveActionImpl: refresh sets it to 1, load-more raises it, and a failure lowers it again.
 * Tapping a row returns the id and username at that position with RESULT_OK and closes the screen.
 */
package com.weldano.sunmobile.live;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.live.LiveActionImpl;
import com.weldano.sunmobile.live.adapter.LiveStaffSelAdapter;
import com.weldano.sunmobile.model.api.LiveBackOfficeApiResponse;
import com.weldano.sunmobile.model.app.live.LiveStaffSelEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播人员选择
 */
public class LiveStaffSelActivity extends BaseActivityWithTopList {

    private LiveStaffSelAdapter         mAdataper;// 适配器
    private List<LiveStaffSelEntity>    mDataList;// 可选人员列表
    /**
     * Its public page field is how this screen tracks which page is loaded. It is changed by
     * refresh, by load-more and by the failure callback.
     */
    private LiveActionImpl              mLiveAction;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_right;
    }

    @Override
    public void initData() {
        mLiveAction = new LiveActionImpl(this);
        // The list is never reassigned; loads change it in place and then call
        // notifyDataSetChanged.
        mDataList = new ArrayList<>();
        mAdataper = new LiveStaffSelAdapter(this, mDataList);
        setAdapter(mAdataper);
        requestData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTopBarTitle(R.string.live_staffsel);
    }

    private void requestData() {
        // 加载数据
        mLiveAction.getBackOfficeList("", new IActionCallbackListener<LiveBackOfficeApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                refreshComplete();
                dismissDialog();
                // A failed later page is requested again on the next load-more.
                if(mLiveAction.page > 1) {
                    mLiveAction.page--;
                }
            }

            @Override
            public void onSuccess(LiveBackOfficeApiResponse response, Object... exts) {
                refreshComplete();
                dismissDialog();

                List<LiveStaffSelEntity> data = response.getBackofficeList();
                // Page 1 means a refresh or first load, so old entries are cleared and the
                // response replaces them. On page 2 and later, entries are appended, and a null or
                // empty list adds nothing.
                if(mLiveAction.page == 1) {
                    mDataList.clear();
                }

                if(data != null && data.size() > 0) {
                    mDataList.addAll(data);
                }

                // Content is shown only once at least one entry exists; with an empty first page,
                // showContent is not called.
                if(mDataList != null && mDataList.size() > 0) {
                    showContent();
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        intent.putExtra(AppConstants.ACTIVITY_ID, mDataList.get(position).getId());
        intent.putExtra(AppConstants.ACTIVITY_CONTENT, mDataList.get(position).getUsername());

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        mLiveAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        mLiveAction.page++;
        requestData();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
