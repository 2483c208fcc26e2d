/*
 * Row strategy: which layout, which items it matches, and how to bind them.
 */
package com.weldano.sunmobile.study.adapter.mvp;

//每个条目要显示的内容的代理类
public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
