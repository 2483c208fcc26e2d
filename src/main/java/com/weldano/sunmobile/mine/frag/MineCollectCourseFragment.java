/*
 * Shows the collected courses for one tag as a paged list and opens StudyInfoActivity for a tapped
 * course when permitted. newInstance stores the TagEntity in the arguments, and initData reads it
 * back, wraps mCourseList in a StudyCourseListAdapter and loads the first page. Paging is driven
 * through IMineActionImpl.page: onRefresh sets it to 1, onLoadMore increments it, and the response
 * callback checks it to replace or append. A missing tag skips the request and only ends the
 * refresh state.
 */
package com.weldano.sunmobile.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseFragmentWithList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.api.MineCollectCourseApiResponse;
import com.weldano.sunmobile.model.app.TagEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.study.adapter.StudyCourseListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.JumpPermissionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineCollectCourseFragment extends BaseFragmentWithList {

    private TagEntity mTabTag;
    private IMineActionImpl mActionImpl;
    private List<CourseEntity> mCourseList;
    private StudyCourseListAdapter mAdapter;

    private void getData() {
        // With no usable tag there is no id to send. Ending the refresh keeps a triggering pull or
        // load-more from being left open.
        if (mTabTag == null) {
            refreshComplete();
            return;
        }
        mActionImpl.getCollectCourseList(mTabTag.getTagId(), "", new IApiCallbackListener<MineCollectCourseApiResponse>() {
            @Override
            public void onFailure(String errorEvent, String message) {
                // Rolls back the increment from onLoadMore so the same page is requested on the
                // next scroll. For example, a failure on page 4 leaves page at 3. Page 1 is never
                // lowered.
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                refreshComplete();
            }

            @Override
            public void onSuccess(MineCollectCourseApiResponse apiResponse) {
                // A non-zero code skips the list update but still falls through to the view state,
                // the dialog and the refresh completion.
                if (apiResponse.getCode() == 0) {
                    List<CourseEntity> mGetLists = apiResponse.getCollectList();
                    // Page 1 replaces the list and later pages append. The adapter is notified
                    // whenever the list was cleared or rows were added.
                    if (mActionImpl.page == 1) {
                        mCourseList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mGetLists != null && mGetLists.size() > 0) {
                        mCourseList.addAll(mGetLists);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The choice is based on the full accumulated list. A response that adds nothing
                // to an already filled list still shows the content view, and an empty list shows
                // the loading view.
                if (mCourseList.size() > 0) {
                    showContent();
                } else {
                    showLoading();
                }
                dismissDialog();
                refreshComplete();
            }
        });
    }

    public static MineCollectCourseFragment newInstance(TagEntity mTabTag) {
        MineCollectCourseFragment fragment = new MineCollectCourseFragment();
        // Arguments are set only for a non-null tag. initData checks getArguments for null, so a
        // fragment created with null stays idle.
        if (mTabTag != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstants.ACTIVITY_TYPE, mTabTag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initData() {
        // Only a TagEntity is kept. Any other value leaves mTabTag null and makes every getData
        // return early.
        Serializable serializable = getArguments() == null ? null : getArguments().getSerializable(AppConstants.ACTIVITY_TYPE);
        if (serializable != null && serializable instanceof TagEntity) {
            mTabTag = (TagEntity) serializable;
        }
        mActionImpl = new IMineActionImpl(getContext());
        mCourseList = new ArrayList<>();
        mAdapter = new StudyCourseListAdapter(getContext(), mCourseList);
        setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at or past the end of the loaded courses do nothing.
        if (position >= mCourseList.size()) {
            return;
        }
        CourseEntity entity = mCourseList.get(position);
        // The course is passed whole under the extra "Course", and the activity opens only if
        // JumpPermissionUtil permits it.
        if (JumpPermissionUtil.getCoursePermission(getContext(), entity)) {
            Intent intent = new Intent(getContext(), StudyInfoActivity.class);
            intent.putExtra("Course", entity);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onFailure undoes this if the request fails.
        mActionImpl.page++;
        getData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        getData();
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
