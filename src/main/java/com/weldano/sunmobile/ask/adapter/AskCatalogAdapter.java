/*
 * Backs an AdapterView with the question catalogs given at construction, each row a plain TextView
 * that is reused when recycled. The row whose catalog id equals the id set through setSelectId is
 * drawn in the highlight color and every other row in the normal color. setSelectId does not
 * notify the adapter, so the caller must call notifyDataSetChanged after changing the selection.
 */
package com.weldano.sunmobile.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.ask.QuestionCatalogEntity;

import java.util.List;

/**
 * 问题分类列表，选中的分类用红色字显示
 */
public class AskCatalogAdapter extends BaseAdapter {

    private Context mContext;
    private List<QuestionCatalogEntity> mList;
    /**
     * Starts at 0, so until setSelectId is called only a catalog with id 0 is highlighted.
     */
    private int mSelectId;

    public AskCatalogAdapter(Context context, List<QuestionCatalogEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectId(int selectId) {
        mSelectId = selectId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast straight back, so include_tv must have a TextView as its root.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.include_tv, parent, false);
            // 16 dp in pixels: on a screen of density 2.0 this is 32 px on every side. It is set
            // only when inflating, since recycled rows keep it.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
        }
        QuestionCatalogEntity entity = mList.get(position);
        textView.setText(entity.getCatelogName());
        boolean selected = entity.getCatelogId() == mSelectId;
        textView.setTextColor(mContext.getResources().getColor(selected ? R.color.color_D93030 : R.color.color_333333));
        return textView;
    }
}
