/*
 * Shows the courses held by the download manager in a swipe list, where swiping a row reveals a
 * delete button and tapping a row opens the course info screen. initData sets up the swipe menu
 * and listeners, loads the course list through updateAdapter and wraps it in a new adapter.
 * OnTaskEndListener repeats that load and adapter swap when a download task ends. The click
 * handlers read mAdapter and mCourseEntityList, so both must be set before rows can be touched.
 */
package com.weldano.sunmobile.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseFragment;
import com.weldano.sunmobile.core.download.DownloadTaskEndListaner;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.mine.adapter.MineDownloadAdapter;
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenu;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuCreator;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuItem;

import java.util.List;

public class MineDownloadStudyFragment extends BaseFragment implements DownloadTaskEndListaner {

    // Bound by MineDownloadStudyFragment$$ViewBinder
    PtrClassicFrameLayout mPtrFrameLayout;
    SwipeListView mLoadMoreListView;

    /**
     * Reassigned on every updateAdapter call; the item-click handler reads courses from it by
     * position.
     */
    private List<CourseEntity> mCourseEntityList;

    private MineDownloadAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_swipelist;
    }

    @Override
    public void initWidget() {
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        // Ignoring horizontal moves keeps the pull-to-refresh frame from taking the sideways drags
        // that open each row's swipe menu.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
    }

    @Override
    public void initData() {
        initSwipeMenu();

        // Must run before the adapter is built, because the adapter is constructed from the list
        // this call loads.
        updateAdapter();

        mAdapter = new MineDownloadAdapter(getContext(), mCourseEntityList);
        mLoadMoreListView.setAdapter(mAdapter);
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu, Object data, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // The 88 dp width is converted to pixels for the current screen density.
                deleteItem.setWidth(DisplayUtil.dip2px(getContext(), 88.0F));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(17);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem, new ColorDrawable(ColorArgbConstants.COLOR_FF3B30));
            }
        };

        mLoadMoreListView.setSwipeEnable(true);
        mLoadMoreListView.setMenuCreator(creator);

        mLoadMoreListView.setOnMenuItemClickListener(new SwipeListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, Object data, int index) {
                CourseEntity courseEntity = mAdapter.getItem(position);
                // The row is removed only when the manager reports success, so a failed delete
                // leaves the row on screen.
                boolean isDelete = DownloadTaskManager.getImpl().deleteCourseTask(courseEntity);
                if (isDelete)
                    mAdapter.removeItem(position);

                if (mAdapter.getCount() == 0) {
                }
            }
        });

        mLoadMoreListView.setOnItemClickListener(new SwipeListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Skips the click while there is no adapter or no row, before the course is taken
                // from mCourseEntityList at the clicked position.
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    Intent intent = new Intent(getContext(), StudyInfoActivity.class);
                    intent.putExtra("Course", mCourseEntityList.get(position));
                    intent.putExtra("isDownload", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void OnTaskEndListener() {
        MyLog.e("OnTaskEndListener");
        // The list field is null before binding and after unbind, so a task that ends while no
        // view exists returns without rebuilding anything.
        if (mLoadMoreListView == null)
            return;

        updateAdapter();
        // A new adapter is built instead of notifying the old one, because updateAdapter replaced
        // the list reference the old adapter was given.
        mAdapter = new MineDownloadAdapter(getContext(), mCourseEntityList);
        mLoadMoreListView.setAdapter(mAdapter);
    }

    private void updateAdapter() {
        mCourseEntityList = DownloadTaskManager.getImpl(this).getCourseList();
        // A null or empty list shows the loading state, anything else the content; with zero
        // downloaded courses the loading state stays up.
        if (mCourseEntityList == null || mCourseEntityList.size() == 0) {
            showLoading();
        } else {
            showContent();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Redraws rows from the adapter's current data without reloading the course list; the
        // adapter is null until initData has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DownloadTaskManager.getImpl(this);
    }

    @Override
    public void onWidgetClick(View view) {

    }
}
