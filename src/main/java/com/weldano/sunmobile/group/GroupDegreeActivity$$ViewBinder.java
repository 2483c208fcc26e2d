/*
 * Binds the five GroupDegreeActivity views by resource id through ButterKnife: the open and
 * private option rows, their indicator images and the submit text. unbind nulls all five.
 */
package com.weldano.sunmobile.group;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;

public class GroupDegreeActivity$$ViewBinder<T extends GroupDegreeActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target,
			Object source) {
		Object view;
		// Each lookup is required. A layout missing one of these ids fails during bind with the
		// quoted field name, rather than leaving a null field to fail later.
		view = finder.findRequiredView(source, R.id.rl_choice_open,
				"field 'mRlChoiceOpen'");
		target.mRlChoiceOpen = finder.castView((View) view,
				R.id.rl_choice_open, "field 'mRlChoiceOpen'");
		view = finder
				.findRequiredView(source, R.id.iv_choice_open, "field 'mIvChoiceOpen'");
		target.mIvChoiceOpen = finder.castView((View) view,
				R.id.iv_choice_open,
				"field 'mIvChoiceOpen'");
		view = finder.findRequiredView(source, R.id.rl_choice_private,
				"field 'mRlChoicePrivate'");
		target.mRlChoicePrivate = finder.castView((View) view,
				R.id.rl_choice_private, "field 'mRlChoicePrivate'");
		view = finder
				.findRequiredView(source, R.id.iv_choice_private, "field 'mIvChoicePrivate'");
		target.mIvChoicePrivate = finder.castView((View) view,
				R.id.iv_choice_private, "field 'mIvChoicePrivate'");
		view = finder.findRequiredView(source, R.id.tv_submit_group,
				"field 'mTvSubmitGroup'");
		target.mTvSubmitGroup = finder.castView((View) view,
				R.id.tv_submit_group, "field 'mTvSubmitGroup'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field stops the activity from keeping references to the bound views after
		// unbinding.
		target.mRlChoiceOpen = null;
		target.mIvChoiceOpen = null;
		target.mRlChoicePrivate = null;
		target.mIvChoicePrivate = null;
		target.mTvSubmitGroup = null;
	}
}
