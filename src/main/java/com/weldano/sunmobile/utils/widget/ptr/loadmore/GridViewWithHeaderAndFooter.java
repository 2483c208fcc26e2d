/*
 * Adds no fields or behaviour to GridView. Its three constructors pass their arguments straight to
 * GridView's, so it inflates from XML and lays out, scrolls and adapts exactly as a GridView does.
 */
package com.weldano.sunmobile.utils.widget.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid that sits inside a PtrClassicFrameLayout in the grid screens.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
