/*
 * Looks up the view with id lv_loadmore_member in the given source, casts it to the indexable
 * sticky list and stores it in the activity's mLoadMoreListView field; unbind sets that field back
 * to null.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.utils.widget.indexablelistview.IndexableStickyListView;

/**
 * 设置属性绑定
 */
@SuppressWarnings("unchecked")
public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_loadmore_member, "field 'mLoadMoreListView'");
        target.mLoadMoreListView = (IndexableStickyListView) finder.castView(view, R.id.lv_loadmore_member, "field 'mLoadMoreListView'");

    }

    @Override
    public void unbind(T target) {
        target.mLoadMoreListView = null;
    }

}
