/*
 * Lists downloaded live playback videos in a swipe list backed by the list DownloadTaskManager
 * returns. updateAdapter reloads that list and picks the content or loading state; initData and
 * the task-end callback then build a fresh adapter over it. Each row offers a single delete swipe
 * action that removes the download task and, only if that succeeds, the row. Tapping a row opens
 * the playback detail screen with the downloaded entity, and onVisible only redraws without
 * reloading.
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
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.mine.adapter.MineDownloadLiveAdapter;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.ColorArgbConstants;
import com.weldano.sunmobile.utils.log.MyLog;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenu;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuCreator;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeMenuItem;

import java.util.List;

/**
 * 我的下载-直播视频
 */
public class MineDownloadLiveFragment extends BaseFragment implements DownloadTaskEndListaner {

    /**
     * Replaced on every updateAdapter; row clicks read it by position.
     */
    private List<LivePlaybackDetailEntity> mLiveEntity;
    private MineDownloadLiveAdapter mAdapter;

    PtrClassicFrameLayout mPtrFrameLayout;
    SwipeListView mLoadMoreListView;


    @Override
    protected int getLayoutId() {
        return R.layout.include_swipelist;
    }

    @Override
    public void initWidget() {
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        // Horizontal drags are not taken as a pull, so swiping a row to its delete menu does not
        // start a refresh.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
    }

    @Override
    public void initData() {
        initSwipeMenu();

        // The list must be loaded before the adapter is built from it.
        updateAdapter();
        mAdapter = new MineDownloadLiveAdapter(getContext(), mLiveEntity);
        mLoadMoreListView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DownloadTaskManager.getImpl(this);
    }


    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu, Object data, int position) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                // 88 dp is converted to pixels for the device density.
                deleteItem.setWidth(DisplayUtil.dip2px(getContext(), 88.0F));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(17);
                deleteItem.setTitleColor(Color.WHITE);
                // Only one item is added, so the click handler below ignores index and treats
                // every menu click as delete.
                menu.addMenuItem(deleteItem, new ColorDrawable(ColorArgbConstants.COLOR_FF3B30));
            }
        };
        mLoadMoreListView.setSwipeEnable(true);
        mLoadMoreListView.setMenuCreator(creator);
        mLoadMoreListView.setOnMenuItemClickListener(new SwipeListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, Object data, int index) {
                LivePlaybackDetailEntity videoEntity = mAdapter.getItem(position);
                DownloadTaskManager manager = DownloadTaskManager.getImpl();
                // The row is removed only when the manager reports the task deleted; otherwise the
                // list is left unchanged.
                if (manager.deleteLiveTask(videoEntity)) {
                    mAdapter.removeItem(position);
                }
                if (mAdapter.getCount() == 0) {
                }
            }
        });

        mLoadMoreListView.setOnItemClickListener(new SwipeListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter == null) return;
                // Clicks are ignored before an adapter exists or while it is empty.
                if (mAdapter.getCount() <= 0) return;
                LivePlaybackDetailEntity entity = mLiveEntity.get(position);

                Intent intent = new Intent(getContext(), LivePlaybackDetailActivity.class);
                intent.putExtra("isDownload", true);
                // The detail screen gets a downloaded flag, the playback id and the entity itself.
                intent.putExtra(AppConstants.ACTIVITY_ID, entity.getPlaybackid());
                intent.putExtra("LiveDownload", entity);

                startActivity(intent);
            }
        });
    }

    private void updateAdapter() {
        mLiveEntity = DownloadTaskManager.getImpl(this).getLiveList();
        // A null or empty list shows the loading state rather than the content.
        if (mLiveEntity != null && mLiveEntity.size() != 0) {
            showContent();
        } else {
            showLoading();
        }
    }

    @Override
    public void onWidgetClick(View v) {

    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Only redraws the current rows; new downloads are picked up through the task-end
        // callback.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnTaskEndListener() {
        MyLog.e("OnTaskEndListener");
        // With no list view bound there is nothing to refresh, so the callback stops here.
        if (mLoadMoreListView == null) return;
        updateAdapter();

        // A new adapter is built because updateAdapter may have replaced mLiveEntity with a
        // different list.
        mAdapter = new MineDownloadLiveAdapter(getContext(), mLiveEntity);
        mLoadMoreListView.setAdapter(mAdapter);
    }
}
