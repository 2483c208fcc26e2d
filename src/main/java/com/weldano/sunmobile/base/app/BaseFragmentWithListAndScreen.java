/*
 * Base fragment with the same list and pull-to-refresh flow as the plain list fragment, but built
 * from include_ptr_list_old wrapped in a vertical LinearLayout, and with its own placeholder
 * refresh layout for the loading state. initContentView inflates the layout into mRootView and
 * builds an EmptyViewHolder from it. showLoading and showContent then switch between the holder's
 * refresh layout and the list's, making one visible and the other gone. notifyDataSetChanged
 * chooses between them by the adapter's item count, and onDestroyView unbinds the bound views.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;

/**
 * ============================================================
 * 描 述：带ListView的基础Fragment
 * ============================================================
 **/
public abstract class BaseFragmentWithListAndScreen extends BaseFragment implements AdapterView.OnItemClickListener, ILoadMoreListener {

    protected ListView mLoadMoreListView;

    protected PtrClassicFrameLayout mPtrFrameLayout;

    protected ImageView mIvChoiceMenu;

    protected ImageView mIvAskQuestion;

    private BaseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_ptr_list_old;
    }

    @Override
    protected View initContentView() {
        LinearLayout rootView = null;
        // With a zero layout id nothing is inflated and null is returned as the content view.
        if(getLayoutId() != 0){
            rootView = new LinearLayout(getContext());
            rootView.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // The layout is inflated without a parent, so the match-parent params are set by hand
            // before it is added to the wrapper.
            mRootView = mInflater.inflate(getLayoutId(),null);
            // Must come after mRootView is assigned, because initEmptyView builds its holder from
            // it.
            initEmptyView();
            mRootView.setLayoutParams(layoutParams);

            rootView.addView(mRootView);
        }
        return rootView;
    }

    @Override
    protected void initEmptyView() {
        mEmptyViewHolder = new BaseActivity.EmptyViewHolder(mRootView);

        initPtrFrameLayout(mEmptyViewHolder.mPtrFrameLayout);
        // Load-more is marked finished and not enabled on the placeholder layout.
        mEmptyViewHolder.mPtrFrameLayout.loadMoreFinish(false);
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
            showLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four view fields that the generated binder filled.
        ButterKnife.unbind(this);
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

    @Override
    public void showContent() {
        if(null != mPtrFrameLayout){
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
        // mEmptyViewHolder is read without a null check, so initContentView must have run first;
        // initWidget's showLoading call depends on the same order.
        if(null != mEmptyViewHolder.mPtrFrameLayout){
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The reverse of showContent: hides the list's layout and shows the placeholder one.
        if(null != mPtrFrameLayout){
            mPtrFrameLayout.setVisibility(View.GONE);
        }
        if(null != mEmptyViewHolder.mPtrFrameLayout){
            mEmptyViewHolder.mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
    }

}
