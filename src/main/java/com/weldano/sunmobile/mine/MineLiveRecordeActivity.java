/*
 * Lists the live playback entries returned by getPlayHistoryList with true, in the same way as
 * MineJoinLiveActivity but with its own title. A shared list backs the adapter, and page 1 is
 * loaded on start. Load-more and refresh move the mine action's public page counter, and failed
 * pages are stepped back. Tapping an entry opens its playback detail.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.live.adapter.LivePlayBackListAdapter;
import com.weldano.sunmobile.model.api.MineJoinLiveApiResponse;
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播记录
 */

public class MineLiveRecordeActivity extends BaseActivityWithTopList {
    private IMineActionImpl mActionImpl;
    private LivePlayBackListAdapter mAdapter;
    private List<LivePlaybackListEntity> mDataList;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(getResources().getString(R.string.mine_live_recode));
        // The list is created before the adapter and passed to it, so later additions show after
        // notifyDataSetChanged.
        mDataList=new ArrayList<>();
        mAdapter=new LivePlayBackListAdapter(MineLiveRecordeActivity.this,mDataList);
        setAdapter(mAdapter);
        mActionImpl=new IMineActionImpl(MineLiveRecordeActivity.this);
        // Loading through onRefresh sets page to 1 first, so the first reply clears and fills the
        // list.
        onRefresh();
    }
    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(getApplication(), LivePlaybackDetailActivity.class);
        // The tapped position indexes mDataList directly, and the entry's playback id goes out as
        // ACTIVITY_ID.
        intent.putExtra(AppConstants.ACTIVITY_ID,mDataList.get(position).getPlaybackid());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page=1;
        requestData();
    }

    public void requestData() {
        // Passing true is what separates these results from the joined-live list.
        mActionImpl.getPlayHistoryList(true,new IApiCallbackListener<MineJoinLiveApiResponse>() {
            @Override
            public void onFailure(String failureCode, String failureMsg) {
                refreshComplete();
                // Steps back a page that failed to load, so the next onLoadMore retries that same
                // page. Page 1 stays at 1.
                if (mActionImpl.page>1){
                    mActionImpl.page--;
                }
            }

            @Override
            public void onSuccess(MineJoinLiveApiResponse response) {
                refreshComplete();
                // Example: on page 1 with code 0 the list is cleared, then refilled. On page 3
                // with a nonzero code the page counter returns to 2 and the list stays unchanged.
                if (response.getCode()==0){
                    if (mActionImpl.page==1){
                        mDataList.clear();
                    }
                    mDataList.addAll(response.getPlaybackList());
                    notifyDataSetChanged();
                } else if (mActionImpl.page>1){
                    mActionImpl.page--;
                }
            }
        });
    }
}
