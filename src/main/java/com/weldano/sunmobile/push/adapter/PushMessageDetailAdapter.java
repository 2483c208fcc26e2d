/*
 * Presents a list of PushMessageGroupEntity groups as one flat sequence of rows for a BaseAdapter.
 * getCount adds up each group's item count. getItem and getItemViewType walk the groups with a
 * running offset to map a flat position to a group and an index inside it. The position on the
 * last slot of each group is reported as the date type and the others as content, giving two view
 * types.
 */
package com.weldano.sunmobile.push.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.model.app.push.MessageGroupEntity;
import com.weldano.sunmobile.model.app.push.PushMessageGroupEntity;

import java.util.List;

/**
 * <p>消息详情适配器
 *
 */

public class PushMessageDetailAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Groups in display order, where each group adds getItemCount() flat positions. When this is
     * null, getCount returns 0.
     */
    private List<PushMessageGroupEntity> mMessageGroupMap;
    private LayoutInflater mInflater;

    /**
     * Android requires view type ids from 0 to getViewTypeCount() - 1, which is why these two are
     * 0 and 1.
     */
    private final int TYPE_DATE = 1;
    private final int TYPE_CONTENT = 0;

    /**
     * 构造器
     *
     * @param context context
     * @param list    list
     */
    public PushMessageDetailAdapter(Context context, List<PushMessageGroupEntity> list) {
        this.mContext = context;
        this.mMessageGroupMap = list;
        mInflater = LayoutInflater.from(mContext);
    }

    private void bindOnClick(RelativeLayout rlDetailView, MessageGroupEntity entity) {
    }

    @Override
    public int getCount() {
        int count = 0;
        if (mMessageGroupMap != null) {
            for (PushMessageGroupEntity entity : mMessageGroupMap) {
                count += entity.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        if (mMessageGroupMap == null || position < 0 || position > getCount()) {
            return null;
        }
        // Example with groups of sizes 3 and 2 at position 4. For the first group 4 - 0 is not
        // below 3, so the offset becomes 3. For the second group 4 - 3 = 1 is below 2, so item 1
        // of the second group is returned.
        int previousSize = 0;
        for (PushMessageGroupEntity entity : mMessageGroupMap) {
            int size = entity.getItemCount();
            if ((position - previousSize) < size) {
                return entity.getItem(position - previousSize);
            }
            previousSize += size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMessageGroupMap == null || position < 0 || position > getCount()) {
            return TYPE_CONTENT;
        }
        int previousSize = 0;

        for (PushMessageGroupEntity entity : mMessageGroupMap) {
            int size = entity.getItemCount();
            // With groups of sizes 3 and 2, positions 2 and 4 are the date type and positions 0, 1
            // and 3 are content.
            if ((position - previousSize) == size - 1) {// 如果是分割线
                return TYPE_DATE;
            } else {
                previousSize += size;
            }
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getViewTypeCount() {// 两种Item布局
        return 2;
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    static class TitleViewHolder {
        TextView tvCategoryName;

        /**
         * 构造器
         */
        TitleViewHolder(View v) {
            // ButterKnife fills tvCategoryName from the given view through the matching
            // ViewBinder.
            ButterKnife.bind(this, v);
        }
    }
}
