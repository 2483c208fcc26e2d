/*
 * Specializes the top-bar activity for a pull-to-refresh list: the page layout is
 * include_ptr_list, item taps and load-more events go back to this class, and the adapter passed
 * to setAdapter decides whether the list or the loading view is shown.
 */
package com.weldano.sunmobile.base.app;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;

/**
 * Activity基类_带顶部导航_ListView
 */
public abstract class BaseActivityWithTopList extends BaseActivityWithTop implements AdapterView.OnItemClickListener, ILoadMoreListener {
    protected ListView mLoadMoreListView;
    protected PtrClassicFrameLayout mPtrFrameLayout;

    /**
     * Kept only so notifyDataSetChanged can check the item count.
     */
    private BaseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initWidget() {
        // Starts on the loading view until notifyDataSetChanged finds items.
        showLoading();

        mLoadMoreListView.setOnItemClickListener(this);

        initPtrFrameLayout(mPtrFrameLayout);
        setILoadMoreListener(this);
    }

    protected void loadMoreFinish(boolean hasMore) {
        mPtrFrameLayout.loadMoreFinish(hasMore);
    }

    protected void notifyDataSetChanged() {
        // Example: with no adapter set or 0 items, the loading view stays and the adapter is not
        // notified; with 3 items the list is shown and refreshed.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            showContent();

            mAdapter.notifyDataSetChanged();
        } else {
            showLoading();
        }
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();

        // After the base handling, the list's own pull frame is closed too; the null check covers
        // a call before the views are bound.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    protected void setAdapter(BaseAdapter adapter) {
        mLoadMoreListView.setAdapter(adapter);

        mAdapter = adapter;
    }
}
