/*
 * Lists the user's training history in pages and opens each class on tap, choosing the screen by
 * enrolment status. initData shows a loading state, binds an empty list to TrainClassListAdapter
 * and makes the first request. onRefresh and onLoadMore move mActionImpl.page before calling
 * requestData, whose callback replaces rows on page 1 and appends them on later pages. A failed
 * request steps a cursor above 1 back by one.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineTrainApiResponse;
import com.weldano.sunmobile.model.app.train.CourseListEntity;
import com.weldano.sunmobile.train.TrainClassDetailActivity;
import com.weldano.sunmobile.train.TrainClassIntroActivity;
import com.weldano.sunmobile.train.adapter.TrainClassListAdapter;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-培训历史记录
 */
public class MineTrainHistoryActivity extends BaseActivityWithTopList {

    private List<CourseListEntity> mListData;
    private TrainClassListAdapter mAdapter;
    private IMineActionImpl mActionImpl;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_train_title);
        // After this, showContent is called only once at least one entry has loaded.
        showLoading();
        mActionImpl = new IMineActionImpl(getApplicationContext());
        mListData = new ArrayList<>();
        mAdapter = new TrainClassListAdapter(this, mListData);
        setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position < mListData.size()) {
            CourseListEntity entity = mListData.get(position);
            Intent intent;
            // Only the exact string ENROLLED opens TrainClassDetailActivity; any other status,
            // including null, opens TrainClassIntroActivity, since equals is called on the
            // constant.
            if ("ENROLLED".equals(entity.getEnrollStatus()))/*已报名*/{
                intent = new Intent(this, TrainClassDetailActivity.class);
            } else {
                intent = new Intent(this, TrainClassIntroActivity.class);
            }
            // Both screens receive the course id under AppConstants.ACTIVITY_ID plus the tapped
            // row position.
            intent.putExtra(AppConstants.ACTIVITY_ID, entity.getCourseId());
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    /*加载数据*/
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getTrainHistoryList(new IApiCallbackListener<MineTrainApiResponse>() {
            @Override
            public void onSuccess(MineTrainApiResponse apiResponse) {
                refreshComplete();
                if (apiResponse.getCode() == 0) {//返回码为0表示访问成功
                    // Clearing only on page 1 makes a refresh replace the rows while later pages
                    // append to them.
                    if (mActionImpl.page == 1) {
                        mListData.clear();
                    }
                    List<CourseListEntity> list = apiResponse.getCourseList();/*填充Adapter*/
                    if (list != null && list.size() > 0) {
                        mListData.addAll(list);
                    }
                    // With no entries held, showContent is skipped, so the screen stays in
                    // whatever state it was in, such as the initial loading view.
                    if (mListData.size() > 0) {
                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The cursor never drops below 1. For example, a failed page 2 returns it to 1,
                // and the next load-more requests 2 again.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
                refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The cursor is advanced before the request, so page 1 from initData is followed by page 2
        // here.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }
}
