/*
 * Binds each SchoolmateShareListEntity to the comment-list row layout, showing the content, the
 * first share image and a relative date. BaseListAdapter gets the layout from getLayout and a
 * holder from getViewHolder, then calls initializeViews for each row with that holder. The
 * layout's title view is never used here and is always hidden.
 */
package com.weldano.sunmobile.schoolmate.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateShareListEntity;
import com.weldano.sunmobile.utils.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:个人分享列表的适配器（日期、内容、第一张图片），行布局与学友评论列表相同
 */
public class SchoolmateShareAdapter extends BaseListAdapter<SchoolmateShareListEntity> {


	public SchoolmateShareAdapter(Context context, List<SchoolmateShareListEntity> list) {
		super(context, list);
	}

	@Override
	protected int getLayout() {
		// The ViewHolder below looks up its views by this layout's ids.
		return R.layout.schoolmate_adp_comment;
	}

	@Override
	protected ViewHolder getViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}

	@Override
	protected void initializeViews(SchoolmateShareListEntity item, BaseListAdapter.ViewHolder holder, int position) {
		// The cast holds because getViewHolder always returns this class's ViewHolder.
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.tvContent.setText(item.getContent());
		viewHolder.tvTitle.setVisibility(View.GONE);
		ArrayList<String> images = item.getShareImgList();
		// Visibility is set in both branches because rows are reused; without the else, a share
		// with no images would still show the previous row's picture.
		if (images != null && images.size() > 0) {
			viewHolder.ivImg.setVisibility(View.VISIBLE);
			ImageLoad.getInstance().displayImage(context, viewHolder.ivImg, images.get(0),
					R.drawable.include_course_default, R.drawable.include_course_default);
		} else {
			viewHolder.ivImg.setVisibility(View.GONE);
		}
		// 今天、昨天，更早的显示为“日+月”，日用大字
		long millis = DateUtil.getMillis(item.getCreateDate());
		// 0 days shows "today", 1 shows "yesterday", and anything else shows the day and month.
		long days = DateUtil.daysAgo(millis);
		if (days == 0) {
			viewHolder.tvDate.setText(R.string.today);
		} else if (days == 1) {
			viewHolder.tvDate.setText(R.string.yesterday);
		} else {
			// "ddMM" turns 5 March into "0503", which goes into the schoolmate_share_date string.
			String strDate = context.getString(R.string.schoolmate_share_date, DateUtil.getStringByFormat(millis, "ddMM"));
			SpannableString spanStr = new SpannableString(strDate);
			// Characters 0 to 2 get the 20sp style for the large day, and the rest of the string
			// gets 14sp. For "0503", "05" is drawn large.
			spanStr.setSpan(new TextAppearanceSpan(context, R.style.style_text_size_20sp), 0, 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanStr.setSpan(new TextAppearanceSpan(context, R.style.style_text_size_14sp), 2, spanStr.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.tvDate.setText(spanStr, TextView.BufferType.SPANNABLE);
		}
	}

	protected static class ViewHolder extends BaseListAdapter.ViewHolder {
		private TextView tvDate;
		private TextView tvContent;
		private ImageView ivImg;
		private TextView tvTitle;

		public ViewHolder(View view) {
			// The ids come from schoolmate_adp_comment, the layout returned by getLayout.
			tvDate = (TextView) view.findViewById(R.id.tv_date_comment);
			tvContent = (TextView) view.findViewById(R.id.tv_content_comment);
			ivImg = (ImageView) view.findViewById(R.id.iv_img_comment);
			tvTitle = (TextView) view.findViewById(R.id.tv_title_comment);
		}
	}
}
