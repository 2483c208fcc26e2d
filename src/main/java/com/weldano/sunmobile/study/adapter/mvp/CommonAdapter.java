/*
 * Single-layout list adapter built on MultiItemTypeAdapter. It registers one delegate that claims
 * every item and forwards binding to the subclass's convert. It implements AdapterAddSource by
 * editing the list it was constructed with.
 */
package com.weldano.sunmobile.study.adapter.mvp;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

//提出一个改进版的Adapter,内部已经实现了类型的判断，并调用方法
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> implements AdapterAddSource<T> {

    protected Context mContext;
    protected int mLayoutId;
    protected LayoutInflater mInflater;
    protected List<T> mDatas;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mLayoutId = layoutId;
        // Holds the same list object that was handed to super, so the AdapterAddSource methods
        // below edit that list in place and call nothing else.
        mDatas = datas;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Returning true for every item means this one delegate handles all positions with
                // the single layoutId.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Subclasses fill the row's views here; it is reached through the delegate's convert for each
     * bound item.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);


    @Override
    public void addAdapterItemFirstSource(T data) {
        mDatas.add(0, data);
    }

    @Override
    public void addAdapterItemLastSource(T data) {
        mDatas.add(data);
    }

    @Override
    public void addAdapterSource(List<T> datas) {
        mDatas.addAll(datas);
    }

    @Override
    public void clearAdapterSource() {
        mDatas.clear();
    }

    @Override
    public int getAdapterSize() {
        return mDatas.size();
    }

    @Override
    public List<T> getAdapterSource() {
        return mDatas;
    }

    @Override
    public T getItemSource(int position) {
        return mDatas.get(position);
    }

    @Override
    public void removeAdapterPosition(int pos) {
        mDatas.remove(pos);
    }
}
