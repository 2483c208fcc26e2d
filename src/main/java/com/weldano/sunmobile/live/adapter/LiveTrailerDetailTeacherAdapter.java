/*
 * Lists the teachers of a trailer, one row per LiveTrailerTeacherEntity, on BaseListAdapter.
 * getLayout gives the row layout, and getViewHolder builds a ButterKnife-bound ViewHolder.
 * initializeViews loads the head image and fills the name, title tag and introduction.
 */
package com.weldano.sunmobile.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.live.LiveTrailerTeacherEntity;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 讲师
 *
 */
public class LiveTrailerDetailTeacherAdapter extends BaseListAdapter<LiveTrailerTeacherEntity> {
    /**
     * These adapter-level copies of the holder's fields are set by
     * LiveTrailerDetailTeacherAdapter$$ViewBinder. initializeViews reads the holder's own fields
     * instead.
     */
    CircleImageView imgTeacherHead;
    TextView tvTeacherIntroduction;
    TextView tvTeacherName;
    TextView tvTeacherTag;

    public LiveTrailerDetailTeacherAdapter(Context mContext, List<LiveTrailerTeacherEntity> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.live_adp_trailer_detail_teacher;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(LiveTrailerTeacherEntity item, BaseListAdapter.ViewHolder holder, int position) {
        // The cast is unchecked, so a holder of another type throws ClassCastException.
        ViewHolder mHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, mHolder.imgTeacherHead, item.getImg(), R.drawable.default_course_270, R.drawable.default_course_270);
        mHolder.tvTeacherIntroduction.setText(item.getIntroduction());
        mHolder.tvTeacherName.setText(item.getTeacherName());
        // The entity's title goes into the tag view, while getTeacherName fills the name view.
        mHolder.tvTeacherTag.setText(item.getTitle());
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        CircleImageView imgTeacherHead;
        TextView tvTeacherName;
        TextView tvTeacherTag;
        TextView tvTeacherIntroduction;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
