package com.weldano.sunmobile.utils.widget.ptr;

import android.view.View;

/**
 * PtrHandler that lets the content be pulled down when it is scrolled to its top and pulled up
 * when it is scrolled to its bottom. Subclasses start the refresh and the load-more.
 */
public abstract class PtrDefaultHandler2 implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content) {
        return !content.canScrollVertically(1);
    }
}
