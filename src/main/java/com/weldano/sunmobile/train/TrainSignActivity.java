/*
 * Lists a training course's attendance sign records in a paged list with refresh and load-more.
 * The course id comes from the launching intent, and the page number is kept on the action object:
 * it is reset to 1 on refresh and increased on load-more before each request. Each reply appends
 * to the shared list, which is cleared first for page 1. A failed or non-zero reply steps the page
 * back, so the next load-more asks for the same page again.
 */
package com.weldano.sunmobile.train;

import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.train.TrainActionImpl;
import com.weldano.sunmobile.model.api.TrainSignApiResponse;
import com.weldano.sunmobile.model.app.train.TrainSignEntity;
import com.weldano.sunmobile.train.adapter.TrainSignAdapter;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 培训活动考勤
 */
public class TrainSignActivity extends BaseActivityWithTopList {
    private int mCourseId;
    private TrainActionImpl mActionImpl;
    private TrainSignAdapter mAdapter;
    private List<TrainSignEntity> mListData;
    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        // A missing extra gives course id 0, which is still requested.
        mCourseId = getIntent().getIntExtra(AppConstants.ACTIVITY_ID, 0);
        setTopBarTitle(R.string.train_sign_title);
        mActionImpl = new TrainActionImpl(this);
        mListData = new ArrayList<TrainSignEntity>();
        mAdapter = new TrainSignAdapter(this, mListData);
        setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply clear the old rows before adding new ones.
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

    /**
     * 请求列表数据
     */
    private void requestData() {
        mActionImpl.getTrainSignList(mCourseId, new IApiCallbackListener<TrainSignApiResponse>() {
            @Override
            public void onSuccess(TrainSignApiResponse response) {
                refreshComplete();
                if (response.getCode() == 0) {
                    // Only page 1 clears the list, so page 3 results are added after the rows of
                    // pages 1 and 2.
                    if (mActionImpl.page == 1) {
                        mListData.clear();
                    }
                    List<TrainSignEntity> signList = response.getSignList();
                    // An empty page leaves the list unchanged and skips showContent, but the
                    // adapter is still notified.
                    if (signList != null && signList.size() > 0) {
                        mListData.addAll(signList);
                        showContent();
                    }
                    notifyDataSetChanged();
                } else if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                refreshComplete();
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
            }
        });
    }
}
