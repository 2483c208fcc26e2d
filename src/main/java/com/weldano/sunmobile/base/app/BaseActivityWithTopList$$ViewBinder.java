/*
 * Fills the list and pull-frame fields of a BaseActivityWithTopList from the views with ids
 * include_loadmore_lv and include_loadmore_ptr, and clears them on unbind. findRequiredView fails
 * when a view is missing, and the quoted field name labels that error.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class BaseActivityWithTopList$$ViewBinder<T extends BaseActivityWithTopList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLoadMoreListView = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'"), R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        target.mPtrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'"), R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the old views.
        target.mLoadMoreListView = null;
        target.mPtrFrameLayout = null;
    }
}
