/*
 * Shows a paged list of the tests for the project in AppConstants.selectProjectEntity, and a tap
 * opens the detail screen for that test's module id. The page field is copied into
 * mActionImpl.page before each request. A reply for page 1 replaces the list, and a reply for a
 * later page is appended to it. A failed load rolls the page back. Refresh and any ProjectMsgEvent
 * both restart from page 1, and the adapter shares mTestEntityList, which requestData changes in
 * place.
 */
package com.weldano.sunmobile.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.examine.ExamineActionImpl;
import com.weldano.sunmobile.examine.adapter.ExamineTestAdapter;
import com.weldano.sunmobile.model.api.ExamineTestListApiResponse;
import com.weldano.sunmobile.model.app.examine.ExamineTestEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ProjectMsgEvent;
import com.weldano.sunmobile.utils.log.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我参加的 考试列表
 */
public class ExamineTestFragment extends BaseFragmentWithList {

    private List<ExamineTestEntity> mTestEntityList;

    private ExamineTestAdapter mAdapter;
    private int page = 1;

    private ExamineActionImpl mActionImpl;

    /**
     * The course type is stored in the fragment's arguments; nothing in this class reads it back.
     */
    public static ExamineTestFragment newInstance(String courseType) {
        ExamineTestFragment fragment = new ExamineTestFragment();
        Bundle args = new Bundle();
        args.putString(AppConstants.INTENT_STUDY_COURSETYPE, courseType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Because the subscription is sticky, registering in initData at once delivers the last posted
     * ProjectMsgEvent, which starts a second page-1 load. The loading view is shown only when the
     * event's project id differs from the currently selected project.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProjectMsgEventMain(ProjectMsgEvent projectMsgEvent) {
        MyLog.e(Integer.valueOf(projectMsgEvent.getProjectId()));
        if (projectMsgEvent.getProjectId() != AppConstants.selectProjectEntity.getId()) {
            showLoading();
        }
        this.page = 1;
        requestData();
    }

    /**
     * 获取列表数据
     */
    private void requestData() {
        // Creates the action object if it does not exist yet, then sets the page on it before the
        // request is sent.
        if (mActionImpl == null)
            mActionImpl = new ExamineActionImpl(getContext());
        mActionImpl.page = page;
        showProgressDialog(R.string.alert_load_ing);
        // With no selected project, the request is sent with project id 0.
        mActionImpl.getExamineTestList(AppConstants.selectProjectEntity == null ? 0 : AppConstants.selectProjectEntity.getId(), new IApiCallbackListener<ExamineTestListApiResponse>() {
            @Override
            public void onSuccess(ExamineTestListApiResponse response) {
                refreshComplete();
                if (response.getCode() == 0) {
                    List<ExamineTestEntity> testList = response.getTestList();
                    // Clearing on page 1 makes a refresh or project change replace the old rows
                    // rather than add to them.
                    if (page == 1) {
                        mTestEntityList.clear();
                    }
                    if (testList != null && testList.size() > 0) {
                        mTestEntityList.addAll(testList);
                    }
                    // showContent runs only when at least one row exists; an empty page-1 reply
                    // leaves the current state, such as the loading view, on screen.
                    if ((mTestEntityList.size()) > 0) {
                        showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // The page is rolled back so the next load-more asks for the same page again. For
                // example, a failure on page 3 sets page to 2, and the next onLoadMore requests
                // page 3 once more.
                if (page > 1) {
                    page--;
                }
                refreshComplete();
                dismissDialog();
            }
        });
    }

    @Override
    public void onLoadMore() {
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Positions at or beyond the list size, which are not data rows, are ignored.
        if (position < mTestEntityList.size()) {
            Intent intent = new Intent(getContext(), ExamineTestDetailActivity.class);
            intent.putExtra("moduleId", mTestEntityList.get(position).getModuleId());
            startActivity(intent);
        }
    }

    @Override
    public void initData() {
        showLoading();
        mActionImpl = new ExamineActionImpl(getContext());
        // This list is handed to the adapter by reference, so it must only be changed in place,
        // never reassigned, for notifyDataSetChanged to show the new rows.
        mTestEntityList = new ArrayList<>();
        mAdapter = new ExamineTestAdapter(getContext(), mTestEntityList);
        setAdapter(mAdapter);
        requestData();
        registerEventBus();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in initData, so no events are handled
        // after the view is gone.
        unregisterEventBus();
    }


}
