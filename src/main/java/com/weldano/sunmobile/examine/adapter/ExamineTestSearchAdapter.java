/*
 * Shows a list of question results as numbered rows, with each row's icon and number marked by
 * that result's correctness flag. The adapter supplies BaseListAdapter with the row layout and its
 * own holder, then fills each holder from the entity at that position.
 */
package com.weldano.sunmobile.examine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.examine.ExamineQuestionResultEntity;

import java.util.List;

public class ExamineTestSearchAdapter extends
		BaseListAdapter<ExamineQuestionResultEntity> {

	public ExamineTestSearchAdapter(Context context,
			List<ExamineQuestionResultEntity> list) {
		super(context, list);
	}

	@Override
	protected int getLayout() {
		return R.layout.examine_adp_test_search;
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void initializeViews(ExamineQuestionResultEntity object,
			BaseListAdapter.ViewHolder holder, final int i) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		// Both views become selected exactly when getIsCorrect() returns 0. Any other value clears
		// the selection.
		viewHolder.ivTestStatus.setSelected(object.getIsCorrect() == 0);
		viewHolder.tvTestIndex.setSelected(object.getIsCorrect() == 0);
		// The shown number is one-based: position 0 displays "1" and position 4 displays "5".
		viewHolder.tvTestIndex.setText(String.valueOf(i + 1));
	}

	static class ViewHolder extends BaseListAdapter.ViewHolder {
		TextView tvTestIndex;
		ImageView ivTestStatus;

		ViewHolder(View view) {
			// Fills tvTestIndex and ivTestStatus from the row view through the matching generated
			// ViewBinder.
			ButterKnife.bind(this, view);
		}
	}

}
