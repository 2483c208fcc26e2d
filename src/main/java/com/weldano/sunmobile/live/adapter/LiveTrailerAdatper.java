/*
 * Lists lecture trailers, one row per LiveTrailerEntity, on BaseListAdapter. The row layout comes
 * from getLayout, and getViewHolder binds its views into a ViewHolder. initializeViews loads the
 * cover image and fills the title, introduction, start time, teacher and sign-up status from the
 * entity. The date and teacher lines go through format string resources, so the text around the
 * values lives in the resources.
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
import com.weldano.sunmobile.model.app.live.LiveTrailerEntity;

import java.util.List;

/**
 * 讲座列表
 *
 */
public class LiveTrailerAdatper extends BaseListAdapter<LiveTrailerEntity> {

    public LiveTrailerAdatper(Context mContext, List<LiveTrailerEntity> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.live_adp_trailer;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(LiveTrailerEntity item, BaseListAdapter.ViewHolder holder, int position) {
        // The cast is unchecked, so a holder not created by this getViewHolder would throw
        // ClassCastException.
        ViewHolder mHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, mHolder.imgLiveCover, item.getCoverimg(), R.drawable.default_course_270, R.drawable.default_course_270);
        mHolder.tvLiveDate.setText(context.getResources().getString(R.string.live_date, item.getStarttime()));
        mHolder.tvLiveDescriptions.setText(item.getIntroduction());
        mHolder.tvLiveTeacher.setText(context.getResources().getString(R.string.live_teacher, item.getTeacherName()));
        mHolder.tvLiveTitle.setText(item.getTitle());
        // Only a sign-up value of exactly 1 shows live_click_enroll_already; 0 or any other value
        // falls through to live_enrolling.
        if (item.getSignUp() == 1) {
            mHolder.tvLiveStatus.setText(R.string.live_click_enroll_already);
        } else {
            mHolder.tvLiveStatus.setText(R.string.live_enrolling);
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView imgLiveCover;
        TextView tvLiveTitle;
        TextView tvLiveDescriptions;
        TextView tvLiveDate;
        TextView tvLiveTeacher;
        TextView tvLiveStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
