/*
 * Fills rows of a playback list from LivePlaybackListEntity items by giving BaseListAdapter the
 * live_adp_playback layout, a ButterKnife-bound holder and initializeViews. For each item,
 * initializeViews loads the cover image and formats the chapter count and participant count into
 * string resources. It copies the teacher name, title and introduction in as plain text.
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
import com.weldano.sunmobile.model.app.live.LivePlaybackListEntity;

import java.util.List;

/**
 * 回放列表适配器
 */
public class LivePlayBackListAdapter extends BaseListAdapter<LivePlaybackListEntity> {
    public LivePlayBackListAdapter(Context context, List<LivePlaybackListEntity> data) {
        super(context, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.live_adp_playback;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(LivePlaybackListEntity item, BaseListAdapter.ViewHolder holder, int position) {
        // Holders come from getViewHolder, so this downcast matches; any other holder type would
        // throw ClassCastException.
        ViewHolder mHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, mHolder.imgLivePalybackCover, item.getCoverimg(),
                R.drawable.default_course_270, R.drawable.default_course_270);
        // The count is turned into a String before it is passed as the format argument of
        // live_chapters; a chapter count of 12, for example, is inserted as "12" into that
        // resource's placeholder. The participant count below is handled the same way with
        // live_participates.
        mHolder.tvLiveBackChapter.setText(context.getResources().getString(R.string.live_chapters,Integer.toString(item.getChapter())));
        mHolder.tvLiveBackParticipate.setText(context.getResources().getString(R.string.live_participates,Integer.toString(item.getParticipate())));
        mHolder.tvLiveBackTeacher.setText(item.getTeacherName());
        mHolder.tvLiveBackTitle.setText(item.getTitle());
        mHolder.tvLiveBackDescriptions.setText(item.getIntroduction());

    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView imgLivePalybackCover;
        TextView tvLiveBackTitle;
        TextView tvLiveBackDescriptions;
        TextView tvLiveBackParticipate;
        TextView tvLiveBackChapter;
        TextView tvLiveBackTeacher;
        TextView tvLiveStatus;

        ViewHolder(View view) {
            // 绑定控件
            ButterKnife.bind(this, view);
        }
    }
}
