/*
 * Flattens a list of categories into one ListView sequence, where each category contributes a
 * header row followed by its items. getCount sums each category's getItemCount. getItem,
 * getItemViewType and getTypeCategoryItem walk the categories with a running offset to map a flat
 * position to a category and a local index. Header rows are disabled for clicks. getView inflates
 * the header or item layout by type and reuses convertView.
 */
package com.weldano.sunmobile.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.group.GroupInfoActivity;
import com.weldano.sunmobile.model.app.group.GroupCategory;
import com.weldano.sunmobile.model.app.group.MemberGroupListEntity;
import com.weldano.sunmobile.utils.AppConstants;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 集团列表适配器
 */
public class GroupListAdapter extends BaseAdapter {

    /**
     * item的类型
     */
    public final static int TYPE_CATEGORY_ITEM = -99;
    /**
     * The header type and item type are returned by getItemViewType and switched on in getView.
     */
    public final static int TYPE_ITEM = -100;

    static class ViewHolder {
        CircleImageView civHeadGroup;
        TextView tvNameGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    private List<GroupCategory> mListData;
    private LayoutInflater mInflater;

    public GroupListAdapter(Context context, List<GroupCategory> data) {
        mListData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: categories with item counts 3 and 2 give 5 rows, and a null list gives 0.
        int count = 0;
        if (mListData != null) {
            for (GroupCategory categoryItem : mListData) {
                count += categoryItem.getItemCount();
            }
        }
        return count;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView ask isEnabled for each row, which is how header rows
        // become unclickable.
        return false;
    }

    @Override
    public Object getItem(int position) {
        // A position equal to the count passes this check but matches no category, so null is
        // returned.
        if (mListData != null && position >= 0 && position <= getCount()) {
            int counter = 0;
            for (GroupCategory categoryItem : mListData) {

                final int nItemCount = categoryItem.getItemCount();

                // Example with counts 3 and 2: position 4 fails 4 < 3, the counter becomes 3, then
                // 4 - 3 = 1 < 2 returns the second category's getItem(1).
                if (position - counter < nItemCount) {

                    return categoryItem.getItem(position - counter);
                }

                counter += nItemCount;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the flat position itself.
        return position;
    }

    /**
     * 获取Item的类型
     */
    @Override
    public int getItemViewType(int position) {

        if (mListData != null && position >= 0 && position <= getCount()) {

            int itemCounter = 0;

            for (GroupCategory categoryItem : mListData) {

                final int nItemCount = categoryItem.getItemCount();

                // The first row of each category is its header. With counts 3 and 2, positions 0
                // and 3 are headers, and all other positions are items.
                if (position - itemCounter == 0) {
                    return TYPE_CATEGORY_ITEM;
                }

                itemCounter += nItemCount;
            }
        }

        return TYPE_ITEM;
    }

    /**
     * 返回不同type类型的个数
     */
    @Override
    public int getViewTypeCount() {

        return 2;
    }

    /**
     * 判断Type是否可用
     */
    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_CATEGORY_ITEM;
    }

    /**
     * 根据position获取所属分类的序号
     */
    public int getTypeCategoryItem(int position) {

        // Returns the index of the category holding the position, or -1 for a null list or a
        // position out of range.
        if (mListData != null && position >= 0 && position <= getCount()) {

            int itemCounter = 0;
            int typeCounter = 0;
            for (GroupCategory categoryItem : mListData) {

                final int nItemCount = categoryItem.getItemCount();

                itemCounter = itemCounter + nItemCount;

                // Example with counts 3 and 2: position 4 is not below 3, so typeCounter becomes
                // 1; it is below 5, so the result is 1. A position equal to the count runs through
                // every category and returns the number of categories.
                if (position < itemCounter) {
                    break;
                }

                typeCounter++;
            }

            return typeCounter;
        }

        return -1;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int nType = getItemViewType(position);

        switch (nType) {
            // Category item.
            case TYPE_CATEGORY_ITEM:
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_group_list_header, null);
                }
                // A header's item is cast to String, so a category's getItem(0) must return its
                // name as a String.
                String item = (String) getItem(position);
                TextView tvCategoryName = (TextView) convertView.findViewById(R.id.tv_category_name);
                tvCategoryName.setText(item);
                break;
            // Regular item.
            case TYPE_ITEM:
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_group_list, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                Object objItem = getItem(position);
                // Only MemberGroupListEntity items fill the name, image and click.
                if (objItem != null && objItem instanceof MemberGroupListEntity) {
                    final MemberGroupListEntity entity = (MemberGroupListEntity) objItem;
                    holder.tvNameGroup.setText(entity.getTitle());
                    ImageLoad.getInstance().displayImage(mInflater.getContext(), holder.civHeadGroup, entity.getGroupImg(), R.drawable.group_head_img, R.drawable.group_head_img);
                    holder.civHeadGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mInflater.getContext(), GroupInfoActivity.class);
                            intent.putExtra(AppConstants.ACTIVITY_ID, entity.getGroupId());
                            intent.putExtra(AppConstants.ACTIVITY_TYPE, entity.getGroupRole());
                            // The flag lets startActivity work when the inflater's context is not
                            // an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mInflater.getContext().startActivity(intent);
                        }
                    });
                }
                break;
            default:
                break;
        }
        return convertView;
    }
}
