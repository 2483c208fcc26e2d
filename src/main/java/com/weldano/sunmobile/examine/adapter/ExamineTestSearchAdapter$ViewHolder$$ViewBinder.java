/*
 * Binds the two views of an ExamineTestSearchAdapter row holder by resource id through
 * ButterKnife's Finder, and releases them again. bind fetches each id from the source as a
 * required view, then casts it and stores it in the holder field; unbind sets both fields back to
 * null.
 */
package com.weldano.sunmobile.examine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class ExamineTestSearchAdapter$ViewHolder$$ViewBinder<T extends
		ExamineTestSearchAdapter.ViewHolder> implements
		ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder,
			final T target,
			Object source) {
		Object view;
		// The quoted field name is only used in the error ButterKnife raises when the layout lacks
		// this id.
		view = finder.findRequiredView(source, R.id.tv_test_index,
				"field 'tvTestIndex'");
		target.tvTestIndex = finder.castView(
				(View) view,
				R.id.tv_test_index, "field 'tvTestIndex'");
		view = finder.findRequiredView(source, R.id.iv_test_status,
				"field 'ivTestStatus'");
		target.ivTestStatus = finder.castView(
				(View) view,
				R.id.iv_test_status, "field 'ivTestStatus'");
	}

	@Override
	public void unbind(T target) {
		target.tvTestIndex = null;
		target.ivTestStatus = null;
	}
}
