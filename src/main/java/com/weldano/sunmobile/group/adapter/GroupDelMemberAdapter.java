/*
 * Shows group members under category headers so the user can pick which to remove. The categories
 * are flattened into one position range: each takes getItemCount positions, the first being its
 * header, and the count, type and item lookups all walk the categories summing those counts.
 * Headers are disabled and drawn from a String item. Member rows toggle a flag stored on the
 * member, and selected members collect in a list read through getMemberIdList.
 */
package com.weldano.sunmobile.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.group.ContactMemberEntity;
import com.weldano.sunmobile.model.app.group.GroupMemberCategory;
import com.weldano.sunmobile.model.app.group.MemberListEntity;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 选择群成员删除adapter
 */
public class GroupDelMemberAdapter extends BaseAdapter {
	public static final int TYPE_ITEM = -100;

	public static final int TYPE_CATEGORY_ITEM = -99;
	/**
	 * Holds the selected ContactMemberEntity objects, not ids; getMemberIdList hands out this same
	 * list, so callers see later toggles.
	 */
	private ArrayList<ContactMemberEntity> mMemberIdList = new ArrayList<>();

	private List<GroupMemberCategory> mListData;

	/**
	 * Avatar size and margin, converted once from 46dp and 12dp to pixels.
	 */
	private int heightHeadImg, padding;

	private LayoutInflater mInflater;

	/**
	 * Viewer's role; only the value ADMIN changes which rows can be selected.
	 */
	private String mRole;

	public GroupDelMemberAdapter(Context context, List<GroupMemberCategory> list, String role) {
		mListData = list;
		mInflater = LayoutInflater.from(context);
		heightHeadImg = DisplayUtil.dip2px(context, 46f);
		padding = DisplayUtil.dip2px(context, 12f);
		mRole = role;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	public ArrayList<ContactMemberEntity> getMemberIdList() {
		return mMemberIdList;
	}

	@Override
	public int getViewTypeCount() {

		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		if (getItemViewType(position) == TYPE_CATEGORY_ITEM)
			return false;

		return true;
	}

	@Override
	public int getItemViewType(int position) {
		// With categories of 3 and 2 positions, 0 and 3 match a category start and are headers,
		// while 1, 2 and 4 fall through to TYPE_ITEM; a position equal to getCount passes the
		// bounds check, matches no start and also reports TYPE_ITEM.
		if (mListData != null && position >= 0 && position <= getCount()) {
			int pos = 0;
			for (GroupMemberCategory category : mListData) {
				int count = category.getItemCount();
				if (position - pos == 0) {
					return TYPE_CATEGORY_ITEM;
				}
				pos += count;
			}
		} else {
			return TYPE_ITEM;
		}
		return TYPE_ITEM;
	}

	/**
	 * Returns the index of the category holding position, e.g. 1 for position 4 with counts 3 and
	 * 2, since 4 reaches the first end 3 but stays below the second end 5; -1 if the list is null
	 * or position is out of range.
	 */
	public int getTypeCategoryItem(int position) {
		if (mListData != null && position >= 0 && position <= getCount()) {
			int pos = 0, index = 0;
			for (GroupMemberCategory category : mListData) {
				pos += category.getItemCount();
				if (position >= pos) {
					index++;
					continue;
				}
				return index;
			}
			return index;
		}
		return -1;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (mListData != null) {
			for (GroupMemberCategory category : mListData) {
				count += category.getItemCount();
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		if (mListData != null && position >= 0 && position <= getCount()) {
			int pos = 0;
			for (GroupMemberCategory category : mListData) {
				int count = category.getItemCount();
				// position - pos is the offset inside the current category, so offset 0 yields the
				// header value.
				if (position - pos < count) {
					return category.getItem(position - pos);
				}
				pos += count;
			}
		} else {
			return null;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		switch (viewType) {
		case TYPE_ITEM:
			ContactViewHolder contactViewHolder;
			if (convertView == null) {
				// The holder is created once per inflated row and kept as its tag, so recycled
				// rows skip the view lookups.
				convertView = mInflater.inflate(R.layout.item_member_list, null);
				contactViewHolder = new ContactViewHolder(convertView);
				convertView.setTag(contactViewHolder);
			}
			contactViewHolder = (ContactViewHolder) convertView.getTag();
			Object object = getItem(position);
			if (object != null && object instanceof ContactMemberEntity) {
				initializeViews(contactViewHolder, (ContactMemberEntity) object);
			}
			break;
		case TYPE_CATEGORY_ITEM:
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_group_list_header, null);
			}
			((TextView) convertView.findViewById(R.id.tv_category_name)).setText((String) getItem(position));
			break;
		default:
		}

		return convertView;
	}

	private void initializeViews(final ContactViewHolder viewHolder, final ContactMemberEntity contactMemberEntity) {

		final MemberListEntity entity = contactMemberEntity.getMemberListEntity();
		if (entity != null) {
			//设置姓名
			viewHolder.tvNameMember.setText(entity.getUserName());
			// Params are rebuilt on every bind, giving the avatar a fixed square with equal
			// margins on all sides.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(heightHeadImg, heightHeadImg);
			layoutParams.setMargins(padding, padding, padding, padding);
			viewHolder.civHeadImg.setLayoutParams(layoutParams);

			ImageLoad.getInstance().displayImage(mInflater.getContext(), viewHolder.civHeadImg, entity.getUserImg(),
					R.drawable.head_img, R.drawable.head_img);

			//判断是否是群主或者管理员 首先是群主不能删，第二是管理员只能删普通联系人，不能删管理员
			if ("HARMAST".equals(entity.getGroupRole())) {
				viewHolder.ivChoiceSelect.setVisibility(View.GONE);
			} else if ("ADMIN".equals(mRole) && "ADMIN".equals(entity.getGroupRole())) {
				viewHolder.ivChoiceSelect.setVisibility(View.GONE);
			} else {
				viewHolder.ivChoiceSelect.setVisibility(View.VISIBLE);
				viewHolder.ivChoiceSelect.setSelected(entity.isSelect());
				viewHolder.llMemberGroup.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//设置点击选中效果作用
						entity.setSelect(!entity.isSelect());
						viewHolder.ivChoiceSelect.setSelected(entity.isSelect());
						// Adding on select and removing on deselect keeps each member in the list
						// at most once, as long as every toggle goes through this listener.
						if (entity.isSelect())
							mMemberIdList.add(contactMemberEntity);
						else
							mMemberIdList.remove(contactMemberEntity);
					}
				});
			}
		}
	}

	private void initDeleteItem() {

	}

	static class ContactViewHolder {
		CircleImageView civHeadImg;

		TextView tvNameMember;

		ImageView ivChoiceSelect;

		LinearLayout llMemberGroup;

		public ContactViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
