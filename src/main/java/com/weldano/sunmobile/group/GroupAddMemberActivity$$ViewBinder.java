package com.weldano.sunmobile.group;

import android.view.View;

import binding.ViewBinding;

import com.weldano.sunmobile.R;

public class GroupAddMemberActivity$$ViewBinder<T extends GroupAddMemberActivity>
		implements ViewBinding.ViewBinder<T> {

	@Override
	public void bind(ViewBinding.Finder finder, final T target,
			Object source) {
		Object view;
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
