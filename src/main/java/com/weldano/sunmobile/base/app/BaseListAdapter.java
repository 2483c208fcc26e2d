/*
 * Supplies a generic list adapter that keeps its items in a list, inflates each row from the
 * layout the subclass returns, and caches a subclass-built holder in the row's tag. getView builds
 * that holder only for a freshly inflated row and reads it back from the tag on recycled rows. It
 * then passes the item, the holder and the position to initializeViews, where subclasses fill in
 * the row.
 */
package com.weldano.sunmobile.base.app;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weldano.sunmobile.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：通常用列表适配器的基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Base type for row holders: getView stores one in each new row's tag and casts the tag back
     * to this type on reuse.
     */
    public static abstract class ViewHolder {
        protected ViewHolder() {
        }
    }

    /**
     * 上下文
     */
    protected Context context;
    /**
     * 填充满布局
     */
    private LayoutInflater layoutInflater;

    /**
     * 列表数据
     */
    protected List<T> mList = new ArrayList<>();

    /**
     * A null data argument keeps the empty list. A non-null list is kept as the same object, so
     * changes the caller makes to it appear after notifyDataSetChanged.
     */
    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        if (data != null) {
            mList = data;
        }
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public List<T> getDataList() {
        return this.mList;
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    /**
     * 获取适配器的布局
     */
    protected abstract int getLayout();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // getLayout and getViewHolder run once per inflated row, not once per bind, because
            // recycled rows take the branch below and reuse the tagged holder.
            convertView = layoutInflater.inflate(getLayout(), null);
            AutoUtils.autoSize(convertView);
            viewHolder = getViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An exception from a subclass's initializeViews is logged rather than thrown, and the row
        // is returned as it stands.
        try {
            initializeViews(this.getItem(position), viewHolder, position);
        } catch (Exception e) {
            Log.e("BaseListAdapter", "initializeViews failed at position " + position, e);
        }
        return convertView;
    }

    /**
     * 获得ViewHolder对象
     */
    protected abstract ViewHolder getViewHolder(View convertView);


    /**
     * 重设给定对象中的所有View的数据
     *
     * @param position 对应position
     */
    protected abstract void initializeViews(T object, ViewHolder holder, int position);
}
