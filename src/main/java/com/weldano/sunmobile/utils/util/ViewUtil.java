/*
 * Size helpers: converts dp to pixels by the screen density, and sets a list or grid's layout
 * height to the sum of its measured rows plus gaps and padding.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 说明：View 尺寸工具
 */
public class ViewUtil {

    /** dp 转 px（不取整） */
    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 按内容计算并设置 ListView / GridView 的高度（嵌在滚动布局里时使用）
     *
     * @param view       列表控件
     * @param numColumns 每行列数（ListView 为 1）
     * @param spacing    行间距（px）；ListView 另加分割线高度
     */
    public static void setAbsListViewHeight(AbsListView view, int numColumns, int spacing) {
        Adapter adapter = view.getAdapter();
        if (adapter == null) {
            return;
        }
        int columns = numColumns > 0 ? numColumns : 1;
        int count = adapter.getCount();
        // Before the first layout the view's width is still 0, so the screen width is used
        // instead.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        // AT_MOST with one column's share of the width lets each cell wrap its content but never
        // grow wider than its column.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width / columns, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        int rows = 0;
        // Each row is as tall as its tallest cell; e.g. 5 items in 2 columns give rows of items
        // 0–1, 2–3 and 4.
        for (int start = 0; start < count; start += columns) {
            int rowHeight = 0;
            for (int i = start; i < start + columns && i < count; i++) {
                View item = adapter.getView(i, null, view);
                item.measure(widthSpec, heightSpec);
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            totalHeight += rowHeight;
            rows++;
        }
        int gap = spacing;
        if (view instanceof ListView) {
            gap += ((ListView) view).getDividerHeight();
        }
        // Gaps go only between rows: 3 rows with spacing 10 and no divider add 20.
        if (rows > 1) {
            totalHeight += gap * (rows - 1);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = totalHeight + view.getPaddingTop() + view.getPaddingBottom();
        view.setLayoutParams(params);
    }
}
