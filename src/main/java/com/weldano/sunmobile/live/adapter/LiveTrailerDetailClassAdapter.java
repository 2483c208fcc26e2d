/*
 * Shows an outline of class sessions, one row per LiveTrailerClassEntity, through BaseListAdapter.
 * getLayout supplies the row layout, and getViewHolder wraps it in a ButterKnife-bound ViewHolder.
 * initializeViews writes a 1-based number, the title and a start-to-end time line.
 */
package com.weldano.sunmobile.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.live.LiveTrailerClassEntity;
import com.weldano.sunmobile.utils.util.DateUtil;

import java.util.List;

/**
 * 大纲适配器
 *
 */
public class LiveTrailerDetailClassAdapter extends BaseListAdapter<LiveTrailerClassEntity> {

    public LiveTrailerDetailClassAdapter(Context mContext, List<LiveTrailerClassEntity> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.live_adp_trailer_detail_class;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(LiveTrailerClassEntity item, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The number comes from the list position, not from the entity, so position 0 shows "1"
        // and reordering the list renumbers the rows.
        mHolder.tvClassIndex.setText(String.valueOf(position + 1));
        mHolder.tvClassTitle.setText(item.getTitle());
        // Both ends use the same month, day, hour and minute pattern. They are then placed into
        // the live_time format string as its two arguments, start first.
        String startTime = DateUtil.getStringByFormat(item.getLivestarttime(), "MM月dd日 HH:mm");
        String endTime = DateUtil.getStringByFormat(item.getLiveendtime(), "MM月dd日 HH:mm");
        mHolder.tvLiveTime.setText(context.getResources().getString(R.string.live_time, startTime, endTime));
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvClassIndex;
        TextView tvClassTitle;
        TextView tvLiveTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
