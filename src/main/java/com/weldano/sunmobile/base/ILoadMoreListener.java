/*
 * Two-method callback through which a list screen asks for new or further data.
 */
package com.weldano.sunmobile.base;

/**
 * 下拉刷新与上拉加载更多回调
 */
public interface ILoadMoreListener {

    void onRefresh();

    void onLoadMore();
}
