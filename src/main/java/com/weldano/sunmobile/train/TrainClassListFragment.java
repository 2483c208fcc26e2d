/*
 * Lists learner-role courses that match a search text, taking the first text from its arguments
 * and later ones from MainSearchMsgEvent posts on the EventBus. initData registers with the bus,
 * builds the adapter over mListData and loads page 1 only when the text is not empty; onDestroy
 * unregisters. Refresh and load-more set the page counter in mActionImpl and call requestData,
 * which shows a progress dialog until either callback ends. A row click opens the detail or intro
 * screen for that course.
 */
package com.weldano.sunmobile.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.train.TrainActionImpl;
import com.weldano.sunmobile.model.api.TrainClassListApiResponse;
import com.weldano.sunmobile.model.app.train.CourseListEntity;
import com.weldano.sunmobile.train.adapter.TrainClassListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.MainSearchMsgEvent;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程列表
 */
public class TrainClassListFragment extends BaseFragmentWithList {
    public static final int RESULT_STATE_CODE = 401;

    private String searchContent;
    private List<CourseListEntity> mListData;
    private TrainClassListAdapter mAdapter;
    private TrainActionImpl mActionImpl;

    /**
     * Puts the text under the same "searchContent" key initData reads; initData calls
     * getArguments() without a null check, so the fragment has to be created through this method.
     */
    public static TrainClassListFragment newInstance(String searchContent) {
        TrainClassListFragment fragment = new TrainClassListFragment();
        Bundle args = new Bundle();
        args.putString("searchContent", searchContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initData() {
        registerEventBus();
        searchContent = getArguments().getString("searchContent");
        // The list is set up for any search text, so a later search or pull can load it. With
        // empty search text no request is sent.
        mActionImpl = new TrainActionImpl(getContext());
        mListData = new ArrayList<>();
        mLoadMoreListView.setDividerHeight(0);
        mLoadMoreListView.setOnItemClickListener(this);
        mAdapter = new TrainClassListAdapter(getContext(), mListData);
        setAdapter(mAdapter);
        if (!StrUtil.isEmpty(searchContent)) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        // The role is fixed to LRN here, and only searchContent varies between requests.
        mActionImpl.getTrainClassList("LRN", searchContent, new IApiCallbackListener<TrainClassListApiResponse>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A failed later page steps back so the next load-more retries it; the dialog is
                // dismissed on both the failure and success paths.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
                dismissDialog();
            }

            @Override
            public void onSuccess(TrainClassListApiResponse response) {
                refreshComplete();
                if (response.getCode() == 0) {
                    // Page 1 replaces the rows, so a new search drops the old results, while later
                    // pages append; a non-zero code leaves the list alone.
                    if (mActionImpl.page == 1) {
                        mListData.clear();
                    }
                    List<CourseListEntity> responseList = response.getCourseList();

                    if (responseList != null && responseList.size() > 0) {
                        mListData.addAll(responseList);
                    }
                    notifyDataSetChanged();
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The guard ignores clicks on positions past the loaded data.
        if (position < mListData.size()) {
            CourseListEntity entity = mListData.get(position);
            Class dClass = null;
            if ("ENROLLED".equals(entity.getEnrollStatus())) {
                dClass = TrainClassDetailActivity.class;
            } else {
                dClass = TrainClassIntroActivity.class;
            }
            Intent intent = new Intent(this.getContext(), dClass);
            intent.putExtra(AppConstants.ACTIVITY_ID, entity.getCourseId());
            intent.putExtra("position", position);
            this.startActivityForResult(intent, RESULT_STATE_CODE);//启动详情
        }
    }

    @Override
    public void onLoadMore() {
        mActionImpl.page ++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent event){
        searchContent = event.getSearchContent();
        onRefresh();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
