/*
 * Lists the checkpoints of one path category and opens the ranking screen for a checkpoint that is
 * unlocked. Paging state lives in mapAction.page: onRefresh resets it to 1, onLoadMore advances
 * it, and requestData's callback either replaces or extends the shared checkpointList. A tap on an
 * open row records its index in selPosition and starts the ranking screen for a result. When a
 * study result with a start timestamp comes back, the study period is saved and the tapped row's
 * learn and test statuses are fetched again.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.map.adp.MapPhaseFragmentAdapter;
import com.weldano.sunmobile.model.api.MapCheckpointListApiResponse;
import com.weldano.sunmobile.model.api.MapCheckpointStatusApiresponse;
import com.weldano.sunmobile.model.app.map.MapCheckPointList;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class MapPhaseFragment extends BaseFragmentWithList {

    private int categoryId;//路径类型Id
    /**
     * The same list instance is handed to the adapter in initWidget, so it is cleared and appended
     * in place and the adapter is then notified, never replaced.
     */
    private List<MapCheckPointList> checkpointList;
    private MapPhaseFragmentAdapter mMapPhaseFragmentAdapter;

    private MapActionImpl mapAction;//地图网络

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public void onRefresh() {
        // Back to the first page, so requestData's callback clears the list and the adapter's next
        // index before appending.
        mapAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page counter is advanced before the request is sent, so requestData and its callback
        // read the new page number.
        ++mapAction.page;
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the status of the checkpoint opened from onItemClick when this screen returns;
        // nothing happens while selPosition is -1.
        getCheckpointStatus();
    }

    /**
     * Index of the checkpoint last opened for a result, or -1 when none is pending; set in
     * onItemClick and cleared only after a successful status update.
     */
    private int selPosition=-1;
    private void getCheckpointStatus(){
        if(selPosition!=-1){
            MyLog.e("学习通关状态");
            mapAction.getCheckpointStatus(categoryId, checkpointList.get(selPosition).getCheckpointid(), new IApiCallbackListener<MapCheckpointStatusApiresponse>() {
                @Override
                public void onFailure(String errorEvent, String message) {
                }

                @Override
                public void onSuccess(MapCheckpointStatusApiresponse apiResponse) {
                    // The list entry is updated in place so the row redraws without reloading the
                    // page.
                    checkpointList.get(selPosition).setLearnststus(apiResponse.getLearnststus());
                    checkpointList.get(selPosition).setTeststatus(apiResponse.getTeststatus());
                    notifyDataSetChanged();
                    selPosition=-1;
                }
            });
        }
    }

    private void requestData() {
        mapAction.getCheckPointList(categoryId, new IActionCallbackListener<MapCheckpointListApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                refreshComplete();
            }

            @Override
            public void onSuccess(MapCheckpointListApiResponse data, Object... extr) {
                // The first page replaces the list and resets the adapter's next index to 0; later
                // pages are appended after the existing rows.
                if (mapAction.page == 1) {
                    mMapPhaseFragmentAdapter.setNextIndex(0);
                    checkpointList.clear();
                }
                checkpointList.addAll(data.getCheckpointList());
                mMapPhaseFragmentAdapter.notifyDataSetChanged();

                // An empty result keeps the loading view showing instead of an empty list.
                if (checkpointList == null || checkpointList.size() == 0) {
                    showLoading();
                } else {
                    showContent();
                }
                refreshComplete();
            }
        });
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // The key must match the one written by getInstance.
        categoryId = arguments.getInt("categoryid");
        mapAction = new MapActionImpl(this);
        requestData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        showContent();
        checkpointList = new ArrayList<>();
        mMapPhaseFragmentAdapter = new MapPhaseFragmentAdapter(getContext(), checkpointList);
        setAdapter(mMapPhaseFragmentAdapter);
    }

    public static MapPhaseFragment getInstance(int categoryId) {
        MapPhaseFragment mapPhaseFragment = new MapPhaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryid", categoryId);
        mapPhaseFragment.setArguments(bundle);
        return mapPhaseFragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selPosition=-1;
        // Rows up to and including the adapter's next index are open; e.g. with a next index of 2,
        // rows 0 to 2 open the ranking screen and row 3 shows the lock screen.
        if (position <= mMapPhaseFragmentAdapter.getNextIndex()) {


            selPosition=position;
            // Request code 1000; the ranking activity forwards its child's result unchanged, and
            // that result arrives in onActivityResult.
            startActivityForResult(new Intent(getContext(), MapRankingListActivity.class)
                    .putExtra("checkpoint", checkpointList.get(position))
                    .putExtra("categoryId", categoryId),1000);


        } else {
            startActivity(new Intent(getContext(), MapCheckLockActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Filters on the result code being 1000, not on the request code.
        if(resultCode==1000&&data!=null){

            int categoryId=data.getIntExtra("categoryId",0);
            int checkpointId=data.getIntExtra("checkpointId",0);
            String startTimestamp = data.getStringExtra("startTimestamp");

            // With no start timestamp there is no study period to close, so neither the save nor
            // the status refresh runs.
            if(StrUtil.isEmpty(startTimestamp)){ return;}


            MyLog.e("学习时间记录");
            // Closes the study period for the logged-in user, and the status refresh runs whether
            // the save succeeds or fails.
            mapAction.endSavePeriod(
                    AppConstants.loginUserEntity.getUserId(),categoryId,checkpointId,startTimestamp,
                    new IActionCallbackListener() {
                        @Override
                        public void onFailure(String errorEvent, String message) {
                            getCheckpointStatus();
                        }

                        @Override
                        public void onSuccess(Object data, Object... extr) {
                            getCheckpointStatus();
                        }
                    });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
