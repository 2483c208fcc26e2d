/*
 * Shows the catalogs of the selected project in a pull-to-refresh grid. It uses the same
 * getCourseListForCatalog call as StudyCatalogListActivity but passes 0 as the catalog id, and
 * keeps only the catalog list from the response. Tapping a catalog opens StudyCatalogListActivity
 * for it. A sticky ProjectMsgEvent resets paging and reloads page 1.
 */
package com.weldano.sunmobile.study;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragmentWithGrid;
import com.weldano.sunmobile.core.IActionCallbackListener;
import com.weldano.sunmobile.core.study.StudyActionImpl;
import com.weldano.sunmobile.model.api.StudyCatalogListApiResponse;
import com.weldano.sunmobile.model.app.study.CatalogEntity;
import com.weldano.sunmobile.study.adapter.StudyCatalogAdapter;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.eventbus.ProjectMsgEvent;
import com.weldano.sunmobile.utils.log.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe : 学习中心分类gridview
 */

public class StudyCatalogListFragment extends BaseFragmentWithGrid {

    // 分类list
    private List<CatalogEntity> mCatalogEntityList;
    // 刷新gridview
    private StudyCatalogAdapter mAdapter;
    // 刷新、分页
    private StudyActionImpl mIStudyAction;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_grid;
    }

    @Override
    public void initData() {
        mCatalogEntityList = new ArrayList<>();
        // The adapter shares this list instance; requestData clears and appends it in place.
        mAdapter = new StudyCatalogAdapter(getContext(), mCatalogEntityList);
        setAdapter(mAdapter);
        mIStudyAction = new StudyActionImpl(getContext());
        // 请求数据
        requestData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The subscription is sticky, so registering delivers the most recent ProjectMsgEvent at
        // once, which triggers another page-1 request.
        showLoading();
        // 注册订阅者
        registerEventBus();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions past the data, such as extra grid cells.
        if (position < mCatalogEntityList.size()) {
            Intent intent = new Intent(getContext(), StudyCatalogListActivity.class);
            CatalogEntity catalogEntity = mCatalogEntityList.get(position);

            intent.putExtra(AppConstants.INTENT_STUDY_CATALOGID, catalogEntity);
            intent.putExtra(AppConstants.ACTIVITY_TITLE, catalogEntity.getCatalogName());

            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // 初始化页码
        mIStudyAction.page = 1;
        // 请求数据
        requestData();
    }

    @Override
    public void onLoadMore() {
        // 页码增加一页
        mIStudyAction.page ++ ;
        // 请求数据
        requestData();
    }

    private void requestData() {
        // 请求分类
        mIStudyAction.getCourseListForCatalog(AppConstants.selectProjectEntity.getId(), 0,
                new IActionCallbackListener<StudyCatalogListApiResponse>() {
                    @Override
                    public void onSuccess(StudyCatalogListApiResponse data, Object... args) {
                        // 判断分页
                        if (mIStudyAction.page == 1) {
                            mCatalogEntityList.clear();
                        }
                        mCatalogEntityList.addAll(data.getCatalogList());
                        // When no catalogs come back, the loading view stays on screen rather than
                        // an empty grid.
                        if (mCatalogEntityList.size() > 0) {
                            showContent();
                        } else {
                            showLoading();
                        }
                        // 更新列表
                        mAdapter.notifyDataSetChanged();
                        // 刷新完成
                        refreshComplete();
                    }

                    @Override
                    public void onFailure(String error_code, String error_msg) {
                        // Rolls back the load-more increment so the same page is retried next
                        // time.
                        if (mIStudyAction.page > 1) {
                            mIStudyAction.page--;
                        }
                        // 刷新完成
                        refreshComplete();
                    }
                });
    }

    /**
     * 使用EventBus更新用户选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProjectMsgEventMain(ProjectMsgEvent message) {
        // The message's project id is only logged. requestData reads
        // AppConstants.selectProjectEntity, so that must already point at the new project when the
        // event arrives.
        MyLog.e(message.getProjectId());
        // 初始化页码
        mIStudyAction.page = 1;
        requestData();
    }
}
