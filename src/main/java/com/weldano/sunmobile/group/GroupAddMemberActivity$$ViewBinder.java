/*
 * Binds the indexable member list of GroupAddMemberActivity to its field by resource id through
 * ButterKnife, and clears the field on unbind.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupAddMemberActivity$$ViewBinder<T extends GroupAddMemberActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target,
			Object source) {
		Object view;
		// findRequiredView fails with the quoted field name in its message if the layout has no
		// such id.
		view = finder.findRequiredView(source, R.id.lv_loadmore_member,
				"field 'mLoadMoreListView'");
		target.mLoadMoreListView = finder.castView((View) view,
				R.id.lv_loadmore_member, "field 'mLoadMoreListView'");
	}

	@Override
	public void unbind(T target) {
		target.mLoadMoreListView = null;
	}
}
