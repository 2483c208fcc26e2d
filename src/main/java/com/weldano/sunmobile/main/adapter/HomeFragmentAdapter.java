/*
 * Adapter that backs a list with no rows of its own: the count is zero, getItem gives null and
 * getView passes the recycled view back untouched.
 */
package com.weldano.sunmobile.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 首页列表的适配器：首页内容都在列表的头部视图里，列表本身没有条目
 */
public class HomeFragmentAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
