/*
 * Base fragment that shows a list inside a pull-to-refresh layout inflated from include_ptr_list.
 * initWidget puts the page in its loading state, registers the fragment as item-click and
 * load-more listener, and passes the refresh layout to initPtrFrameLayout; it uses both views
 * without null checks, so the generated binder must have filled them first. Subclasses hand over
 * their adapter with setAdapter and call notifyDataSetChanged after data changes, which switches
 * to content only when the adapter has items. refreshComplete and loadMoreFinish pass the end of a
 * refresh or a page load on to the layout.
 */
package com.weldano.sunmobile.base.app;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;

/**
 * ============================================================
 * 描 述：带ListView的基础Fragment
 * ============================================================
 **/
public abstract class BaseFragmentWithList extends BaseFragment implements AdapterView.OnItemClickListener, ILoadMoreListener {

    protected ListView mLoadMoreListView;

    protected PtrClassicFrameLayout mPtrFrameLayout;

    /**
     * Kept next to the list so notifyDataSetChanged can read the item count; it stays null until
     * setAdapter runs.
     */
    private BaseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list;
    }

    @Override
    public void initWidget() {
        // 保持界面显示为加载中状态
        showLoading();

        // 可以单击
        mLoadMoreListView.setOnItemClickListener(this);

        // 初始上下拉刷新控件
        initPtrFrameLayout(mPtrFrameLayout);

        setILoadMoreListener(this);

    }
    
    /**
     * <h3>Description</h3> ListView加载完毕
     */
    protected void loadMoreFinish(boolean isLoadEnable) {
        mPtrFrameLayout.loadMoreFinish(isLoadEnable);
    }
    
    /**
     * <h3>Description</h3> ListView数据更新，刷新显示
     */
    protected void notifyDataSetChanged() {
        // 保持页面显示状态
        if (null != mAdapter && mAdapter.getCount() > 0) {
            showContent();
            mAdapter.notifyDataSetChanged();
        } else {
            // A null adapter or zero items keeps the loading view up instead of showing an empty
            // list.
            showLoading();
        }
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }
    
    /**
     * <h3>Description</h3> ListView初始化加载Adapter适配器
     *
     * @param adapter BaseAdapter
     */
    protected void setAdapter(BaseAdapter adapter) {
        mLoadMoreListView.setAdapter(adapter);
        mAdapter = adapter;
    }

}
