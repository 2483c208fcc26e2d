/*
 * Shows a paged list of courses of one type (read, required, recommended or search), fetched
 * through StudyActionImpl and refreshed by EventBus events. initData reads the arguments, builds
 * the adapter over mCourseEntityList and sends the first request. The shared callback replaces the
 * list on page 1 and appends on later pages. The page counter lives on mIStudyAction: onRefresh
 * sets it to 1, onLoadMore raises it, and a failed load lowers it again. Search, category and
 * project events reset the page and request again.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.model.api.StudyCourseListApiResponse;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.adapter.StudyCourseListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.MainSearchMsgEvent;
import com.weldano.sunmobile.utils.eventbus.ProjectMsgEvent;
import com.weldano.sunmobile.utils.eventbus.StudyCategoryEvent;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程列表
 */
public class StudyCourseListFragment extends BaseFragmentWithList {

    private StudyCourseListAdapter mAdapter;
    private String courseType;
    /**
     * Passed to the adapter once, then cleared and refilled in place rather than replaced,
     * followed by notifyDataSetChanged.
     */
    private List<CourseEntity> mCourseEntityList;
    /**
     * 当前页面为搜索
     */
    private boolean isSearch = false;
    /**
     * 知识类别
     */
    private int knowledgeIds = 0;
    /**
     * Starts from the arguments and is replaced by MainSearchMsgEvent text only while isSearch is
     * set.
     */
    private String searchContent;
    /**
     * 是否全平台搜索
     */
    private boolean isAll;

    public static StudyCourseListFragment newInstance(String courseType) {
        StudyCourseListFragment fragment = new StudyCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.INTENT_STUDY_COURSETYPE, courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search variant: isAll is read back in requestData only when courseType is
     * INTENT_STUDY_SEARCH.
     */
    public static StudyCourseListFragment newInstance(String courseType, String searchContent, boolean isAll) {
        StudyCourseListFragment fragment = new StudyCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.INTENT_STUDY_COURSETYPE, courseType);
        bundle.putString(AppConstants.INTENT_STUDY_SEARCHCONTENT, searchContent);
        bundle.putBoolean(AppConstants.INTENT_STUDY_SEARCHALL, isAll);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null here.
        courseType = getArguments().getString(AppConstants.INTENT_STUDY_COURSETYPE);
        mCourseEntityList = new ArrayList<>();
        mAdapter = new StudyCourseListAdapter(getContext(), mCourseEntityList);
        setAdapter(mAdapter);
        searchContent = getArguments().getString(AppConstants.INTENT_STUDY_SEARCHCONTENT);
        // requestData also creates one if an event handler calls it before this line has run.
        mIStudyAction = new StudyActionImpl(getContext());
        requestData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        showLoading();
        // Enables the search, category and project handlers; onDestroy unregisters.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSearch(MainSearchMsgEvent mainSearchMsgEvent) {
        // Only fragments flagged through setSearch follow the global search text.
        if (isSearch) {
            searchContent = mainSearchMsgEvent.getSearchContent();
            onRefresh();
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }

    private StudyActionImpl mIStudyAction;
    private IActionCallbackListener mActionCallbackListener = new IActionCallbackListener<StudyCourseListApiResponse>() {

        @Override
        public void onSuccess(StudyCourseListApiResponse data, Object... objects) {
            // Page 1 replaces the list; for example, a page 2 result is appended after the page 1
            // items.
            if (mIStudyAction.page == 1) {
                mCourseEntityList.clear();
            }
            mCourseEntityList.addAll(data.getCourseList());
            // An empty result leaves the loading state showing instead of the content.
            if (mCourseEntityList.size() > 0) {
                showContent();
            } else {
                showLoading();
            }
            mAdapter.notifyDataSetChanged();
            refreshComplete();
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            // Undoes the increment from onLoadMore so the next attempt asks for the same page,
            // e.g. failing on page 3 returns the counter to 2; page 1 is never lowered.
            if (mIStudyAction.page > 1) {
                mIStudyAction.page--;
            }
            refreshComplete();
        }
    };

    private void requestData() {
        if (mIStudyAction == null) {
            mIStudyAction = new StudyActionImpl(getContext());
        }
        // courseType selects the endpoint; an unmatched type sends no request, so no callback
        // follows.
        if (AppConstants.INTENT_STUDY_READ.equals(courseType)) {
            // knowledgeIds is 0 until a StudyCategoryEvent sets it.
            mIStudyAction.getCourseListForNew(knowledgeIds, mActionCallbackListener);
        } else if (AppConstants.INTENT_STUDY_REQUIRED.equals(courseType)) {
            mIStudyAction.getCourseListForHot(knowledgeIds, mActionCallbackListener);
        } else if (AppConstants.INTENT_STUDY_RECOMMED.equals(courseType)) {
            // Depends on AppConstants.selectProjectEntity being set.
            mIStudyAction.getCourseListForRecommed(AppConstants.selectProjectEntity.getId(), mActionCallbackListener);
        } else if (AppConstants.INTENT_STUDY_SEARCH.equals(courseType)) {
            isAll = getArguments().getBoolean(AppConstants.INTENT_STUDY_SEARCHALL);
            int projectId;
            // Project id 0 is passed when isAll asks for a whole-platform search.
            if (isAll) {
                projectId = 0;
            } else
                projectId = AppConstants.selectProjectEntity.getId();
            mIStudyAction.getCourseListForSearch(projectId, searchContent, mActionCallbackListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChange(StudyCategoryEvent studyCategoryEvent) {
        // The event's project id is stored as the knowledge filter, then page 1 is reloaded.
        knowledgeIds = studyCategoryEvent.getProjectId();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the list size open nothing.
        if (position < mCourseEntityList.size()) {
            // An empty status is set to "F" locally and the list redrawn before the detail screen
            // opens.
            if (StrUtil.isEmpty(mCourseEntityList.get(position).getStatus())) {
                mCourseEntityList.get(position).setStatus("F");
                notifyDataSetChanged();
            }
            Intent intent = new Intent(getContext(), StudyInfoActivity.class);
            intent.putExtra("Course", mCourseEntityList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 first makes onSuccess clear the old items.
        mIStudyAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onFailure lowers it if the load fails.
        mIStudyAction.page++;
        requestData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProjectMsgEventMain(ProjectMsgEvent projectMsgEvent) {
        // Being sticky, this also runs on registration with the last posted event, which requests
        // page 1 again.
        MyLog.e(projectMsgEvent.getProjectId());
        // The action may not exist yet; requestData then creates one with its default page.
        if (mIStudyAction != null) {
            mIStudyAction.page = 1;
        }
        requestData();
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public StudyCourseListFragment setSearch(boolean search) {
        isSearch = search;
        return this;
    }
}
