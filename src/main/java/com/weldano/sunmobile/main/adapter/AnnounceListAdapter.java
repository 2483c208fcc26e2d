/*
 * Shows announcements in a list, row by row. The base adapter gets the row layout and a new holder
 * from this class, and initializeViews writes one AnnounceEntity into the holder's views, loading
 * the icon through ImageLoad.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;

import java.util.List;

public class AnnounceListAdapter extends BaseListAdapter<AnnounceEntity> {
    public AnnounceListAdapter(Context context, List<AnnounceEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.main_adp_announce;
    }

    @Override
    protected ViewHolder getViewHolder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected void initializeViews(AnnounceEntity announce, BaseListAdapter.ViewHolder baseHolder, int position) {
        // The base class passes its own holder type; the cast holds because getViewHolder only
        // ever creates this ViewHolder.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.tvTitleInfo.setText(announce.getTitle());
        ImageLoad.getInstance().displayImage(context,holder.ivHeadInfo,
                announce.getIcon(),
                R.drawable.include_course_default,
                R.drawable.include_course_default);
        holder.tvDateInfo.setText(announce.getModifiedDate());
        // The counts are numbers, so they go through String.valueOf; passing an int to setText
        // would be read as a string resource id.
        holder.tvPraiseInclude.setText(String.valueOf(announce.getZanTotal()));
        holder.tvCommentInclude.setText(String.valueOf(announce.getCommentTotal()));
    }
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView ivHeadInfo;
        TextView tvTitleInfo;
        TextView tvDateInfo;
        TextView tvPraiseInclude;
        TextView tvCommentInclude;
        ViewHolder(View view) {
            super();
            ButterKnife.bind(this,view);
        }
    }
}
