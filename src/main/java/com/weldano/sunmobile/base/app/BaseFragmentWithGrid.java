/*
 * Specializes BaseFragment for a pull-to-refresh grid with header and footer support: the page
 * layout is include_ptr_grid, and item taps and load-more events go back to this class.
 */
package com.weldano.sunmobile.base.app;

import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.ptr.loadmore.GridViewWithHeaderAndFooter;

/**
 * Fragment基类_GridView
 */
public abstract class BaseFragmentWithGrid extends BaseFragment implements AdapterView.OnItemClickListener, ILoadMoreListener {
    protected GridViewWithHeaderAndFooter mLoadMoreGridView;
    protected PtrClassicFrameLayout mPtrFrameLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_grid;
    }

    @Override
    public void initWidget() {
        // Shows the loading view first; nothing here switches back to content, so the subclass
        // must call showContent when data arrives.
        showLoading();

        mLoadMoreGridView.setOnItemClickListener(this);

        initPtrFrameLayout(mPtrFrameLayout);
        setILoadMoreListener(this);
    }

    protected void loadMoreFinish(boolean hasMore) {
        mPtrFrameLayout.loadMoreFinish(hasMore);
    }

    @Override
    public void refreshComplete() {
        // Closes the empty view's frame through the base, then the grid's own frame.
        super.refreshComplete();

        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }

    protected void setAdapter(BaseAdapter adapter) {
        // The adapter is not kept, so its item count never drives the loading view here.
        mLoadMoreGridView.setAdapter(adapter);
    }
}
