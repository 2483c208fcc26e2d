package com.weldano.sunmobile.utils.widget.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * DynamicGridView 的 adapter 基类：holds its own copy of the items and the column count the grid
 * shows them in; the grid calls reorderItems while an item is dragged. Subclasses write getView.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter {
    private final List<Object> mItems = new ArrayList<>();
    private final int mColumnCount;

    public BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        mItems.addAll(items);
        mColumnCount = columnCount;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * 把 originalPosition 处的条目移到 newPosition
     */
    public void reorderItems(int originalPosition, int newPosition) {
        if (originalPosition < mItems.size() && newPosition < mItems.size()) {
            mItems.add(newPosition, mItems.remove(originalPosition));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
