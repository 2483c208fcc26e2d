/*
 * Lists the learning-map stages in a pull-to-refresh list and opens MapPageInfoActivity for a
 * tapped stage. initData creates the MapActionImpl and loads the stages, and every refresh reloads
 * the whole list. Each successful reply swaps in a new adapter built on the returned list, which
 * onItemClick then indexes.
 */
package com.weldano.sunmobile.map;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.map.MapActionImpl;
import com.weldano.sunmobile.map.adp.MapPageAdapter;
import com.weldano.sunmobile.model.api.MapStageListApiResponse;
import com.weldano.sunmobile.model.app.map.MapStageListEntity;

import java.util.List;

public class MapPageFragment extends BaseFragmentWithList {

    private MapPageAdapter mMapPageAdapter;

    private MapActionImpl mapAction;

    private List<MapStageListEntity> mapStageListEntityList;

    @Override
    public void initData() {
        mapAction = new MapActionImpl(this);
        requestData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        showContent();
        mPtrFrameLayout.setPullToRefresh(true);
        // Load-more is switched off and onLoadMore does nothing; each request returns the whole
        // stage list.
        mPtrFrameLayout.loadMoreFinish(false);

        mLoadMoreListView.setDividerHeight(0);// 去除分割线

    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the list index, with no header offset subtracted.
        startActivity(new Intent(getContext(), MapPageInfoActivity.class)
                .putExtra("stage", mapStageListEntityList.get(position)));
    }


    private void requestData() {
        mapAction.getStageList(new IActionCallbackListener<MapStageListApiResponse>() {
            @Override
            public void onFailure(String errorNo, String strMsg) {
                // A failed request only ends the refresh indicator, leaving the previous list
                // shown.
                refreshComplete();
            }

            @Override
            public void onSuccess(MapStageListApiResponse response, Object... object) {
                mapStageListEntityList = response.getStageList();
                mMapPageAdapter = new MapPageAdapter(getContext(), mapStageListEntityList);
                setAdapter(mMapPageAdapter);

                // A null or empty reply shows the loading state instead of content.
                if (mapStageListEntityList == null || mapStageListEntityList.size() == 0) {
                    showLoading();
                } else {
                    showContent();
                }
                refreshComplete();
            }
        });

    }

}
