/*
 * Base fragment that wraps its page layout in a vertical container with a pull-to-refresh empty
 * view, keeps that view when its view is destroyed and returns it again, and defers setup until
 * the view exists and the fragment is visible. onCreateView and setUserVisibleHint both call
 * lazyLoad, and whichever comes second runs initWidget, fetches the host's dialog and calls
 * initData, once per fragment. Pull gestures go to the registered ILoadMoreListener; the dialog
 * and EventBus registration are released in onDestroyView.
 */
package com.weldano.sunmobile.base.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.IBaseViewListener;
import com.weldano.sunmobile.base.ILoadMoreListener;
import com.weldano.sunmobile.utils.util.AlertUtil;
import com.weldano.sunmobile.utils.util.AppUtil;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.ptr.PtrDefaultHandler2;
import com.weldano.sunmobile.utils.widget.ptr.PtrFrameLayout;
import com.weldano.sunmobile.utils.widget.sweetalert.SweetAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, IBaseViewListener {
    /**
     * Whole fragment view from initContentView; it outlives onDestroyView, so a later onCreateView
     * returns the same view.
     */
    protected View mView;
    protected LayoutInflater mInflater;
    protected View mRootView;
    protected View mEmptyView;
    protected BaseActivity.EmptyViewHolder mEmptyViewHolder;
    /**
     * Taken from the host BaseActivity in getProgressDialog; null until lazyLoad has run.
     */
    private SweetAlertDialog dialog;
    protected ILoadMoreListener mILoadMoreListener;

    private boolean isRegisterEventBus = false;
    /**
     * Set when the view is built and cleared by lazyLoad; with isVisible it gates the one-time
     * setup.
     */
    protected boolean isInitView;
    protected boolean isVisible;

    protected abstract int getLayoutId();

    protected View initContentView() {
        LinearLayout resultView = null;

        // A zero layout id makes this return null.
        if (getLayoutId() != 0) {
            resultView = new LinearLayout(getContext());
            resultView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            initEmptyView();
            mRootView = mInflater.inflate(getLayoutId(), null);
            mEmptyView.setLayoutParams(params);
            mRootView.setLayoutParams(params);

            // The empty view is added before the page root, so it sits first in the vertical
            // container.
            resultView.addView(mEmptyView);
            resultView.addView(mRootView);
        }

        return resultView;
    }

    protected void initEmptyView() {
        mEmptyView = mInflater.inflate(R.layout.include_empty_ptr, null);
        mEmptyViewHolder = new BaseActivity.EmptyViewHolder(mEmptyView);
        initPtrFrameLayout(mEmptyViewHolder.mPtrFrameLayout);
    }

    protected void lazyLoad() {
        if (isInitView && isVisible) {
            try {
                // The flag is cleared before initWidget, so a failure during setup is logged below
                // and not retried on later visibility changes.
                if (mView != null) {
                    //防止重复初始化数据
                    isInitView = false;

                    initWidget();

                    // The dialog is fetched before initData so dialogs shown while loading use it;
                    // a host that is not a BaseActivity fails the cast and the catch logs it.
                    getProgressDialog();
                    initData();
                }
            } catch (Exception e) {
                Log.e("BaseFragment", "lazyLoad failed", e);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //setUserVisibleHint()可能在视图创建前调用，
        //Activity创建完成后对可见的Fragment再次触发
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (!AppUtil.isFastClick()) {
                onWidgetClick(v);
            }
        } catch (Exception e) {
            Log.e("BaseFragment", "onWidgetClick failed", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        // On reuse only ButterKnife is rebound; isInitView stays false, so setup and data loading
        // do not run again.
        if (mView != null) {
            ButterKnife.bind(this, mView);
            return mView;
        }

        mView = initContentView();

        showContent();

        ButterKnife.bind(this, mView);

        // Marks the view ready; lazyLoad then runs setup now if the fragment is already visible,
        // or later from setUserVisibleHint.
        isInitView = true;
        lazyLoad();

        return mView;
    }

    @Override
    public void onDestroyView() {
        // The dialog and EventBus are released before ButterKnife.unbind clears the bound view
        // fields.
        cancelDialog();
        unregisterEventBus();

        ButterKnife.unbind(this);

        super.onDestroyView();
    }

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Empty hook for subclasses; becoming hidden does nothing here.
     */
    protected void onInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    public void showLoading() {
        // Loading hides the page and shows the empty pull view, and showContent does the reverse;
        // both skip views not yet built.
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Method showContent
     * @Description: 展示视图
     */
    public void showContent() {
        if (mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the subclass field of the same name; the handler below works on this
     * parameter.
     */
    protected void initPtrFrameLayout(PtrClassicFrameLayout mPtrFrameLayout) {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.setLastUpdateTimeRelateObject(this);
            mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
                @Override
                public void onLoadMoreBegin(PtrFrameLayout frame) {
                    // With no listener the frame is completed at once, so the header or footer
                    // does not stay open.
                    if (mILoadMoreListener != null) {
                        mILoadMoreListener.onLoadMore();
                    } else {
                        mPtrFrameLayout.refreshComplete();
                    }
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    if (mILoadMoreListener != null) {
                        mILoadMoreListener.onRefresh();
                    } else {
                        mPtrFrameLayout.refreshComplete();
                    }
                }
            });

            // 阻尼系数，越大，感觉下拉时越吃力
            mPtrFrameLayout.setResistance(1.7f);
            // 触发刷新时移动的位置比例，移动达到头部高度1.2倍时可触发刷新操作
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            // 回弹时长 返回滑动的动画时长
            mPtrFrameLayout.setDurationToClose(1000);
            // 释放后才触发刷新
            mPtrFrameLayout.setPullToRefresh(false);
        }
    }

    /**
     * Completes only the empty view's frame; subclasses close their own frame as well.
     */
    public void refreshComplete() {
        if (mEmptyViewHolder != null && mEmptyViewHolder.mPtrFrameLayout != null) {
            mEmptyViewHolder.mPtrFrameLayout.refreshComplete();
        }
    }

    /**
     * 进度提示框
     */
    public void showProgressDialog(int messageId) {
        // A zero message id shows nothing; the same holds for the success, error and warning
        // dialogs.
        if (messageId != 0) {
            AlertUtil.showProgressDialog(dialog, getResources().getColor(R.color.color_D93030), getResources().getString(messageId));
        }
    }

    /**
     * 成功提示
     */
    public void showSuccessDialog(int messageId) {
        if (messageId != 0) {
            AlertUtil.showSuccessDialog(dialog, getResources().getString(messageId), getResources().getString(R.string.alert_confirm));
        }
    }

    /**
     * 错误提示框
     */
    public void showErrorDialog(int messageId) {
        if (messageId != 0) {
            AlertUtil.showErrorDialog(dialog, getResources().getString(messageId), getResources().getString(R.string.alert_confirm));
        }
    }

    /**
     * 警告提示
     */
    public void showWarningDialog(int messageId) {
        if (messageId != 0) {
            AlertUtil.showWarningDialog(dialog, getResources().getString(messageId), getResources().getString(R.string.alert_confirm));
        }
    }

    /**
     * 隐藏提示框
     */
    public void dismissDialog() {
        AlertUtil.dismissDialog(dialog);
    }

    /**
     * 取消提示框
     */
    public void cancelDialog() {
        AlertUtil.cancelDialog(dialog);
    }

    /**
     * 进度提示框
     */
    public void getProgressDialog() {
        // Shares the host BaseActivity's dialog object rather than creating one.
        dialog = ((BaseActivity) getActivity()).getDialog();
    }

    public void registerEventBus() {
        // The flag makes repeated register or unregister calls no-ops; onDestroyView unregisters.
        if (!isRegisterEventBus) {
            EventBus.getDefault().register(this);

            isRegisterEventBus = true;
        }
    }

    public void unregisterEventBus() {
        if (isRegisterEventBus) {
            EventBus.getDefault().unregister(this);

            isRegisterEventBus = false;
        }
    }

    public void setILoadMoreListener(ILoadMoreListener iLoadMoreListener) {
        // The pull handler reads this field at gesture time, so it may be set after
        // initPtrFrameLayout.
        this.mILoadMoreListener = iLoadMoreListener;
    }
}
