/*
 * Callbacks a search view receives: a result, a failure message, or confirmation that history was
 * cleared.
 */
package com.weldano.sunmobile.study.adapter.mvp;

public interface INewSearchView<T> {
    /**
     * 回调搜索结果给View层
     */
    void onCalllBackSearchResult(T t);

    void onSearchFail(String errorMsg);

    /**
     * 清除搜索记录成功
     */
    void onClearSearchHistorySuccess();

}
