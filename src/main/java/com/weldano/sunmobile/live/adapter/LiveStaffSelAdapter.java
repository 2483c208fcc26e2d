/*
 * Shows a list of staff entries, one row per LiveStaffSelEntity, on top of BaseListAdapter.
 * getLayout names the row layout, getViewHolder wraps a row view in a ViewHolder whose fields
 * ButterKnife fills, and initializeViews writes one entity's username and nick name into that
 * holder.
 */
package com.weldano.sunmobile.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.live.LiveStaffSelEntity;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 直播间员工选择adapter
 *
 */
public class LiveStaffSelAdapter extends BaseListAdapter<LiveStaffSelEntity> {

    public LiveStaffSelAdapter(Context mContext, List<LiveStaffSelEntity> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.live_adp_staff;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(LiveStaffSelEntity item, BaseListAdapter.ViewHolder holder, int position) {
        // A holder of any other type is skipped, and nothing is written to it.
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.tvNameMine.setText(item.getUsername());
            mHolder.tvUserInfo.setText(item.getNickName());
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        CircleImageView civHeadImg;
        TextView tvNameMine;
        TextView tvUserInfo;

        ViewHolder(View view) {
            // LiveStaffSelAdapter$ViewHolder$$ViewBinder fills the fields here, so a missing or
            // mistyped view in the row layout throws during construction.
            ButterKnife.bind(this, view);
        }
    }
}
