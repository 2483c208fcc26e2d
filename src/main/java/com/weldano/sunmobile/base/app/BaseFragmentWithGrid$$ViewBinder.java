/*
 * Fills the grid and pull-frame fields of a BaseFragmentWithGrid from the views with ids
 * load_more_grid_view and include_loadmore_ptr, and clears them on unbind. findRequiredView fails
 * when a view is missing, and the quoted field name labels that error.
 */
package com.weldano.sunmobile.base.app;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class BaseFragmentWithGrid$$ViewBinder<T extends BaseFragmentWithGrid> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLoadMoreGridView = finder.castView((View) finder.findRequiredView(source, R.id.load_more_grid_view, "field 'mLoadMoreGridView'"), R.id.load_more_grid_view, "field 'mLoadMoreGridView'");
        target.mPtrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'"), R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling drops the view references when BaseFragment.onDestroyView calls
        // ButterKnife.unbind.
        target.mLoadMoreGridView = null;
        target.mPtrFrameLayout = null;
    }
}
