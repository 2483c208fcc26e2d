/*
 * Fills the rows of a talent list by overriding BaseListAdapter's hooks. getLayout supplies the
 * row layout, getViewHolder wraps it, and initializeViews writes each entity's rank, avatar, name
 * and study points into the holder. The holder's fields are populated by ButterKnife through
 * StudyTalentAdapter$ViewHolder$$ViewBinder.
 */
package com.weldano.sunmobile.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.study.StudyTalentEntity;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

public class StudyTalentAdapter extends BaseListAdapter<StudyTalentEntity> {

	public StudyTalentAdapter(Context context, List<StudyTalentEntity> studyTalent) {
		super(context, studyTalent);
	}

	@Override
	protected int getLayout() {
		return R.layout.study_adp_talent;
	}

	@Override
	protected ViewHolder getViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void initializeViews(final StudyTalentEntity entity, BaseListAdapter.ViewHolder holder, int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		// Rank is 1-based. The int addition happens before the string concatenation, so position 0
		// shows "1" and position 9 shows "10".
		viewHolder.tvRankTalent.setText(position + 1 + "");
		ImageLoad.getInstance().displayImage(context ,viewHolder.ivImgTalent, entity.getUserHeadPicUrl(), R.drawable.head_img, R.drawable.head_img);
		// A new listener on each bind captures this row's entity, so a recycled view opens the
		// profile of the user it currently shows.
		viewHolder.ivImgTalent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentJumpUtil.jumpPersonInfoIntent(context, entity.getUserId());
			}
		});
		// The points count is appended after a fixed Chinese label, and head_img is passed above
		// for both fallback images of the avatar.
		viewHolder.tvIntegralTalent.setText("学习积分：" + entity.getJfCount() + "");
		viewHolder.tvNameTalent.setText(entity.getUserName());
	}

	static class ViewHolder extends BaseListAdapter.ViewHolder {
		TextView tvRankTalent;
		CircleImageView ivImgTalent;
		TextView tvNameTalent;
		TextView tvIntegralTalent;

		ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}
	}
}
