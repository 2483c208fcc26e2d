/*
 * Lists the user's study history in pages and opens a course on tap. mActionImpl.page is the
 * shared paging cursor: onRefresh resets it to 1 and onLoadMore advances it, each before calling
 * requestData. The callback of requestData replaces the list on page 1 and appends to it on later
 * pages. On failure the cursor is stepped back, so the next load-more asks for the same page
 * again.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.IApiCallbackListener;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.mine.adapter.MineStudyListAdapter;
import com.weldano.sunmobile.model.api.MineStudyApiResponse;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-学习历史记录
 */
public class MineStudyHistoryActivity extends BaseActivityWithTopList {

    /**
     * Backing list shared with mAdapter; it is changed in place and never reassigned, so the
     * adapter sees each change once notifyDataSetChanged runs.
     */
    private List<CourseEntity> mCourseEntityList;
    private MineStudyListAdapter mAdapter;

    private IMineActionImpl mActionImpl;

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        setTopBarTitle(R.string.mine_study_title);
        mActionImpl = new IMineActionImpl(getApplicationContext());
        mCourseEntityList = new ArrayList<>();
        mAdapter = new MineStudyListAdapter(this, mCourseEntityList);
        setAdapter(mAdapter);
        requestData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Taps at positions at or beyond the data size are ignored.
        if (position < mCourseEntityList.size()) {
            CourseEntity entity = mCourseEntityList.get(position);
            Intent intent = new Intent(getApplicationContext(), StudyInfoActivity.class);
            // The whole CourseEntity travels under the key Course, so it must be Serializable or
            // Parcelable, as Intent extras require.
            intent.putExtra("Course", entity);
            startActivity(intent);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onLoadMore() {
        // For example, on page 2 load-more sets 3; if that request fails, the callback returns the
        // cursor to 2.
        mActionImpl.page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mActionImpl.page = 1;
        requestData();
    }

    /*加载数据*/
    private void requestData() {
        showProgressDialog(R.string.alert_load_ing);
        mActionImpl.getStudyHistoryList(new IApiCallbackListener<MineStudyApiResponse>() {
            @Override
            public void onSuccess(MineStudyApiResponse apiResponse) {
                refreshComplete();
                // With any non-zero code the list is left untouched, the dialog and refresh
                // state are cleared, and a page advanced by load-more is stepped back.
                if (apiResponse.getCode() == 0) {//返回码为0表示访问成功
                    // Page 1 means a first load or a refresh, so old rows are dropped before new
                    // ones are added. A null or empty page still leads to showContent, even with
                    // no rows.
                    if (mActionImpl.page == 1) {
                        mCourseEntityList.clear();
                    }
                    List<CourseEntity> list = apiResponse.getCourseList();/*填充Adapter*/
                    if (list != null && list.size() > 0) {
                        mCourseEntityList.addAll(list);
                    }
                    showContent();
                    mAdapter.notifyDataSetChanged();
                } else if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (mActionImpl.page > 1) {
                    mActionImpl.page--;
                }
                dismissDialog();
                refreshComplete();
            }
        });
    }


}
