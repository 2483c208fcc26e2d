package com.weldano.sunmobile.utils.widget.ptr;

import android.view.View;

/**
 * What a {@link PtrFrameLayout} asks and tells while the user pulls its content.
 */
public interface PtrHandler {
    /**
     * 内容是否可以下拉（内容已滚动到顶部）
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content);

    /**
     * 内容是否可以上拉（内容已滚动到底部）
     */
    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content);

    /**
     * 开始刷新
     */
    void onRefreshBegin(PtrFrameLayout frame);

    /**
     * 开始加载更多
     */
    void onLoadMoreBegin(PtrFrameLayout frame);
}
