/*
 * Rebuilds its children from the adapter whenever the adapter is set or reports a change, each
 * time discarding every tag view and adding one per item.
 */
package com.weldano.sunmobile.utils.widget.tagflow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout whose tags come from a TagAdapter, one view per item in list order.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        // The previous adapter is unlinked, so its notifyDataChanged no longer rebuilds this
        // layout.
        if (mAdapter != null) {
            mAdapter.setLayout(null);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setLayout(this);
        }
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // With a null adapter the layout is left empty.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(this, i, mAdapter.getItem(i)));
        }
    }
}
