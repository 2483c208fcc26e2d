/*
 * Base screen for a pull-to-refresh list placed in a RelativeLayout. initContentView adds the
 * empty view under the root, sets the root as content and binds the six views. initWidget then
 * sets up the refresh frame, shows the loading state and calls the two subclass hooks. showLoading
 * and showContent swap visibility between the empty view and the refresh frame.
 */
package com.weldano.sunmobile.schoolmate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.base.app.BaseActivity;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;

/**
 * 必须使用PullRefresh的处理
 */
public abstract class BaseRelativeListActivity extends BaseActivity implements ILoadMoreListener {

    PtrClassicFrameLayout mPtrFrameLayout;
    ListView mLoadMoreListView;
    RelativeLayout mLlTitle;
    TextView mTVTitleBack;
    TextView mTVTitleName;
    ImageView mIVTitleImg;

    @Override
    protected int getLayoutId() {
        return R.layout.include_list_rl;
    }

    @Override
    protected void initContentView() {
        initRootView();
        initEmptyView();
        // The empty view fills the parent. Index 0 in addView makes it the first child drawn,
        // beneath the list.
        RelativeLayout.LayoutParams layoutParans = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(layoutParans);
        ((ViewGroup) mRootView).addView(mEmptyView, 0);
        setContentView(mRootView);
        setILoadMoreListener(this);
        // Binding comes after setContentView because the views are looked up in the activity's
        // content. Before that, findRequiredView would fail.
        ButterKnife.bind(this);
    }

    /**
     * 初始化组件
     */
    @Override
    public void initWidget() {
        // Relies on the fields bound in initContentView. The frame is set up first, loading is
        // shown, and only then do setTitleView and initEvent run.
        initPtrFrameLayout(mPtrFrameLayout);
        showLoading();
        setTitleView();
        initEvent();
    }


    /**
     * 初始化标题栏
     */
    protected abstract void setTitleView();

    protected abstract void initEvent();


    @Override
    public void showLoading() {
        // Either view may still be null, for example before binding. In that case nothing changes.
        if (mEmptyView == null || mPtrFrameLayout == null) {
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mPtrFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        if (mEmptyView == null || mPtrFrameLayout == null) {
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mPtrFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshComplete() {
        // The parent's refreshComplete runs first, then the frame's own pull state is ended if the
        // frame is bound.
        super.refreshComplete();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }
}
