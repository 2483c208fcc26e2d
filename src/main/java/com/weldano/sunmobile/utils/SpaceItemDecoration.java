/*
 * Adds a fixed gap to the right of every item in a RecyclerView, the last item included. A
 * negative value pulls the next item left, so the items overlap.
 */
package com.weldano.sunmobile.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 说明：RecyclerView 横向列表项之间的间距（负值时列表项互相重叠）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
