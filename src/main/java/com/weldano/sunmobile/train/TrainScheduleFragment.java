/*
 * Shows a training class's schedule entries in a vertical RecyclerView. The owner supplies the
 * detail response and a role through setTrainScheduleList. The adapter is built only when mView is
 * non-null, either straight away or later in initData, so the data can arrive before or after the
 * view exists.
 */
package com.weldano.sunmobile.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.model.api.TrainClassDetailApiResponse;
import com.weldano.sunmobile.model.app.train.TrainingListEntity;
import com.weldano.sunmobile.train.adapter.TrainScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
  * @desc 培训班培训安排
  */
public class TrainScheduleFragment extends BaseFragment {
    /**
     * Filled by the view binder from the view with id recyclerview.
     */
    RecyclerView loadMoreListView;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<TrainingListEntity> mTrainList;
    private TrainScheduleAdapter mTrainScheduleAdapter;
    private TrainClassDetailApiResponse mDetailApiResponse;



    @Override
    public void initWidget() {
        showContent();
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        loadMoreListView.setLayoutManager(mLayoutManager);

    }

    /**
     * 显示数据
     */
    private void updateListView(){
        if (mTrainList == null)
            mTrainList = new ArrayList<TrainingListEntity>();
        // Builds a new adapter on every call; mDetailApiResponse is still null if initData runs
        // before any data has been set.
        mTrainScheduleAdapter = new TrainScheduleAdapter(getActivity(), mTrainList, mDetailApiResponse);
        loadMoreListView.setAdapter(mTrainScheduleAdapter);
    }

    @Override
    public void initData() {
        if (mView != null) {
            updateListView();
        }
    }

    /**
     * 设置培训班课程详情数据
     */
    public void setTrainScheduleList(TrainClassDetailApiResponse detailResponse, String role){
        mDetailApiResponse = detailResponse;
        // The role is written onto the response itself, so it goes along with the response that
        // the adapter receives.
        mDetailApiResponse.setRole(role);
        mTrainList = detailResponse.getTraningList();
        // A null schedule becomes an empty list, so the adapter always gets a list.
        if (mTrainList == null) {
            mTrainList = new ArrayList<TrainingListEntity>();
        }
        if (mView != null) {
            updateListView();
        }
    }
    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.study_frag_infores1;
    }
}
