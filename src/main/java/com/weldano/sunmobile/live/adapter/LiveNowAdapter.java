/*
 * Shows rows of currently live broadcasts from LiveListApiResponse.DataBean items on top of
 * BaseListAdapter, which is given the row layout, a holder factory and a per-row fill method. Each
 * holder binds its widgets through ButterKnife once, when it is built. initializeViews then writes
 * the cover image, author, title and view count into that holder.
 */
package com.weldano.sunmobile.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.api.LiveListApiResponse;

import java.util.List;

/**
 * 正在直播
 */
public class LiveNowAdapter extends BaseListAdapter<LiveListApiResponse.DataBean> {
    public LiveNowAdapter(Context context, List<LiveListApiResponse.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.live_adp_now;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(LiveListApiResponse.DataBean object, BaseListAdapter.ViewHolder holder, int position) {
        // The cast relies on every holder coming from getViewHolder; a holder of any other type
        // would throw ClassCastException here.
        ViewHolder viewHolder = (ViewHolder)holder;
        ImageLoad.getInstance().displayImage(context,viewHolder.liveIv,object.getCoverimg(),R.drawable.live_now, R.drawable.live_now);
        viewHolder.liveAurthor.setText(object.getUserName());
        viewHolder.liveTitle.setText(object.getTitle());
        // The count goes through String.valueOf so setText receives text; a numeric value passed
        // straight to setText(int) would be read as a string resource id.
        viewHolder.liveView.setText(String.valueOf(object.getEyes()));
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView liveIv;
        TextView liveTitle;
        TextView liveView;
        TextView liveAurthor;

        ViewHolder(View view) {
            // 绑定控件
            ButterKnife.bind(this, view);
        }
    }
}
