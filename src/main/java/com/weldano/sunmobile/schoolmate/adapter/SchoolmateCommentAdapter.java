/*
 * Binds one comment row: its text, the shared item it refers to (shown as either an image or a
 * title) and a date label. BaseListAdapter takes the layout from getLayout and a holder from
 * getViewHolder, then calls initializeViews for each item. The date shows "today" or "yesterday"
 * from a calendar-day count; older dates show a day-month string whose first two characters are
 * drawn larger.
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
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateCommentEntity;
import com.weldano.sunmobile.model.app.schoolmate.SchoolmateShareEntity;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.util.StrUtil;

import java.util.List;

/**
 * Description:学友评论的列表适配器
 */
public class SchoolmateCommentAdapter extends BaseListAdapter<SchoolmateCommentEntity> {

	public SchoolmateCommentAdapter(Context context, List<SchoolmateCommentEntity> list) {
		super(context, list);
	}


	@Override
	protected int getLayout() {
		return R.layout.schoolmate_adp_comment;
	}

	@Override
	protected ViewHolder getViewHolder(View convertView) {
		// Each holder looks up its views in the row view that BaseListAdapter passes in.
		return new ViewHolder(convertView);
	}

	@Override
	protected void initializeViews(SchoolmateCommentEntity item, BaseListAdapter.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		String commentContent = item.getCommentContent();
		// Empty or missing content sets "" explicitly, clearing any text the view showed before.
		if (!StrUtil.isEmpty(commentContent)) {
			viewHolder.tvContentComment.setText(commentContent);
		} else {
			viewHolder.tvContentComment.setText("");
		}
		SchoolmateShareEntity shareEntity = item.getShareEntity();
		if(shareEntity != null) {
			String shareImg = shareEntity.getShareImg();
			// When the share has an image, the image replaces the title. When shareEntity is null,
			// both views are hidden.
			if (!StrUtil.isEmpty(shareImg)) {
				viewHolder.ivImgComment.setVisibility(View.VISIBLE);
				viewHolder.tvTitleComment.setVisibility(View.GONE);
				ImageLoad.getInstance().displayImage(context, viewHolder.ivImgComment, shareImg, R.drawable
                        .include_course_default, R.drawable
                        .include_course_default);
            } else {
				viewHolder.ivImgComment.setVisibility(View.GONE);
				viewHolder.tvTitleComment.setVisibility(View.VISIBLE);
				viewHolder.tvTitleComment.setText(shareEntity.getShareTitle());
			}
		} else {
			viewHolder.ivImgComment.setVisibility(View.GONE);
			viewHolder.tvTitleComment.setVisibility(View.GONE);
		}
		String createDate = item.getCreateDate();
		// Counts calendar days, not whole 24-hour periods. A comment from any time on the
		// previous calendar day gives 1 ("yesterday").
		long dateFormat = getDateFormat(createDate);
		if(dateFormat == 0) {
			viewHolder.tvDateComment.setText(context.getResources().getString(R.string.today));
		} else if(dateFormat == 1) {
			viewHolder.tvDateComment.setText(context.getResources().getString(R.string.yesterday));
		} else {
			// Dates two or more days back are formatted as "ddMM", so 5 March gives "0503", and
			// then put into the share-date string resource.
			String dateStr = DateUtil.getStringByFormat(DateUtil.getMillis(createDate), "ddMM");
			String strDate = context.getResources().getString(R.string.schoolmate_share_date, dateStr);
			SpannableString spanStr = new SpannableString(strDate);
			// Characters 0 to 2 get the 20sp style and the rest get 14sp. The resource text must
			// be at least two characters long, or setSpan throws an IndexOutOfBoundsException.
			spanStr.setSpan(new TextAppearanceSpan(context, R.style.style_text_size_20sp), 0, 2, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
			spanStr.setSpan(new TextAppearanceSpan(context, R.style.style_text_size_14sp), 2, spanStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.tvDateComment.setText(spanStr, TextView.BufferType.SPANNABLE);
		}
	}

	/** Calendar days from the date's day to today (DateUtil.daysAgo). */
	private long getDateFormat(String createDate) {
		return DateUtil.daysAgo(DateUtil.getMillis(createDate));
	}

	@SuppressWarnings("unused")
	protected static class ViewHolder extends BaseListAdapter.ViewHolder {
		private TextView tvDateComment;
		private TextView tvContentComment;
		private ImageView ivImgComment;
		private TextView tvTitleComment;

		public ViewHolder(View view) {
			tvDateComment = (TextView) view.findViewById(R.id.tv_date_comment);
			tvContentComment = (TextView) view.findViewById(R.id.tv_content_comment);
			ivImgComment = (ImageView) view.findViewById(R.id.iv_img_comment);
			tvTitleComment = (TextView) view.findViewById(R.id.tv_title_comment);
		}
	}

}
