/*
 * Shows one catalog's sub-catalogs followed by its courses in a pull-to-refresh list. initData
 * reads a CatalogEntity from the intent and, only when its id is positive, creates the lists,
 * adapter and action, then requests the first page. The two lists are shared with the adapter: the
 * request callbacks clear or append them in place and then notify the adapter. Tapping a
 * sub-catalog opens another instance of this activity for that catalog. Tapping a course marks it
 * and opens StudyInfoActivity. Paging is driven by the action's public page field.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseActivityWithTopList;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.model.api.StudyCatalogListApiResponse;
import com.weldano.sunmobile.model.app.study.CatalogEntity;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.adapter.StudyCourseListAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 分类列表
 */

public class StudyCatalogListActivity extends BaseActivityWithTopList {

    // 分类数据
    private List<CatalogEntity> mCatalogEntityList;
    // 课程数据
    private List<CourseEntity> mCourseEntityList;
    // ListView适配器
    private StudyCourseListAdapter mAdapter;
    // IStudyAction实体类
    private StudyActionImpl mIStudyAction;
    // 点击item对应的分类
    private CatalogEntity mCatalogEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    protected int getTopBarId() {
        return R.layout.include_topbar_left;
    }

    @Override
    public void initData() {
        mCatalogEntity = (CatalogEntity) getIntent().getSerializableExtra(AppConstants.INTENT_STUDY_CATALOGID);
        // Without a catalog whose id is positive, nothing below is created. Refresh, load-more and
        // item clicks all use these objects, so they assume this branch ran.
        if (mCatalogEntity != null && mCatalogEntity.getCatalogId() > 0) {
            mCatalogEntityList = new ArrayList<>();
            mCourseEntityList = new ArrayList<>();
            // The adapter receives these same list instances. They are only cleared and refilled,
            // never replaced, so notifying the adapter is enough to show new data.
            mAdapter = new StudyCourseListAdapter(this, mCourseEntityList, mCatalogEntityList);
            setAdapter(mAdapter);
            // 获取IStudyAction实体类
            mIStudyAction = new StudyActionImpl(this);
            // 请求分类下课程
            requestData();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // 开启加载视图
        showLoading();
        String title = getIntent().getStringExtra(AppConstants.ACTIVITY_TITLE);
        // Callers such as a catalog tap pass the catalog name as the title. Without one, the
        // default catalog title is used.
        if (StrUtil.isEmpty(title)) {
            // 设置TopBar中间文本
            setTopBarTitle(R.string.study_open_catalog);
        } else {
            // 设置TopBar中间文本
            setTopBarTitle(title);
        }
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Catalog rows come before course rows, so the course index is the position minus the
        // catalog count. For example, with 3 catalogs, position 5 gives index 2, the third course.
        // The value is negative for catalog rows and is used only in the else branch.
        int index = position - mAdapter.getCatalogSize();

        if (mAdapter.isHasCatalog() && position < mAdapter.getCatalogSize()) {

            Intent intent = new Intent(this, StudyCatalogListActivity.class);
            CatalogEntity catalogEntity = mCatalogEntityList.get(position);

            intent.putExtra(AppConstants.INTENT_STUDY_CATALOGID, catalogEntity);
            intent.putExtra(AppConstants.ACTIVITY_TITLE, catalogEntity.getCatalogName());

            startActivity(intent);
        } else {
            // A course with an empty status is given "F" locally and the row is redrawn before the
            // details open. A status that is already set is left alone.
            if (StrUtil.isEmpty(mCourseEntityList.get(index).getStatus())) {
                mCourseEntityList.get(index).setStatus("F");
                notifyDataSetChanged();
            }
            // 详情界面
            Intent intent = new Intent(this, StudyInfoActivity.class);
            // StudyInfoActivity must read the course back under this same "Course" key.
            intent.putExtra("Course", mCourseEntityList.get(index));
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // onSuccess checks for page 1 to decide whether to clear both lists before adding, so
        // refresh replaces the data instead of appending to it.
        mIStudyAction.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onFailure steps it back if the request fails.
        mIStudyAction.page++;
        requestData();
    }

    private void requestData() {
        // 请求分类下的课程
        mIStudyAction.getCourseListForCatalog(AppConstants.selectProjectEntity.getId(), mCatalogEntity.getCatalogId(),
                new IActionCallbackListener<StudyCatalogListApiResponse>() {
                    @Override
                    public void onSuccess(StudyCatalogListApiResponse data, Object... args) {
                        // 停止刷新
                        refreshComplete();
                        // 判断分页
                        if (mIStudyAction.page == 1) {
                            mCatalogEntityList.clear();
                            mCourseEntityList.clear();
                        }
                        mCatalogEntityList.addAll(data.getCatalogList());
                        mCourseEntityList.addAll(data.getCourseList());
                        // An empty result keeps the loading view on screen instead of showing an
                        // empty list.
                        if (mCatalogEntityList.size() > 0 || mCourseEntityList.size() > 0) {
                            // 显示内容视图
                            showContent();
                        } else {
                            // 显示加载视图
                            showLoading();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        // 停止刷新
                        refreshComplete();
                        // Undoes the load-more increment so the next attempt retries the same
                        // page. Page 1 is never decremented, so the page stays at 1 or above.
                        if (mIStudyAction.page > 1) {
                            mIStudyAction.page--;
                        }
                    }
                });
    }
}
