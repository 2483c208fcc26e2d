/*
 * Wires the two views of a MineDownloadStudyFragment from its layout: the pull-to-refresh frame
 * and the swipe list are each looked up as a required view by id, cast to their widget types and
 * stored in the fragment's fields, and unbind clears both fields again.
 */
package com.weldano.sunmobile.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.ptr.PtrClassicFrameLayout;
import com.weldano.sunmobile.utils.widget.swipemenu.SwipeListView;

public class MineDownloadStudyFragment$$ViewBinder<T extends MineDownloadStudyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the target field, so a missing view reports which field
        // could not be bound.
        view = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'"), R.id.include_loadmore_ptr, "field 'mPtrFrameLayout'");
        target.mPtrFrameLayout = (PtrClassicFrameLayout) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.include_loadmore_lv, "field 'mLoadMoreListView'"), R.id.include_loadmore_lv, "field 'mLoadMoreListView'");
        target.mLoadMoreListView = (SwipeListView) view;
    }

    @Override
    public void unbind(T target) {
        // After unbind both fields are null, which the fragment's download callback checks before
        // touching the list.
        target.mPtrFrameLayout = null;
        target.mLoadMoreListView = null;
    }
}
