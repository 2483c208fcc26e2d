/*
 * Looks up the list view and the pull-to-refresh layout of a BaseFragmentWithList by resource id
 * through the ButterKnife finder, requiring both to be present, and sets both fields back to null
 * on unbind.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class BaseFragmentWithList$$ViewBinder<T extends BaseFragmentWithList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLoadMoreListView = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'"), R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        target.mPtrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'"), R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mLoadMoreListView = null;
        target.mPtrFrameLayout = null;
    }
}
