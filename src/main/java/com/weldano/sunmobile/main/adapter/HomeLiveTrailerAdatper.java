/*
 * Fills the live trailer cards inside one home section, using the same card layout as the playback
 * adapter. The data list comes from the constructor or setDataList; setDataList swaps the
 * reference without notifying, and HomeDataListAdapter sets the adapter on the inner list
 * afterwards. Each bind copies cover, title, browse count and teacher name from a
 * HomeLiveTrailEntity. A tap opens LiveTrailerDetailActivity for that entity's live id.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.live.LiveTrailerDetailActivity;
import com.weldano.sunmobile.model.app.home.HomeLiveTrailEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.List;

/**
 * 直播预告适配器
 */

public class HomeLiveTrailerAdatper extends RecyclerView.Adapter<HomeLiveTrailerAdatper.ViewHolder> {

    private Context mContext;
    private List<HomeLiveTrailEntity> mDataList;


    public HomeLiveTrailerAdatper(Context context,List<HomeLiveTrailEntity> mDataList){
        mContext = context;
        this.mDataList = mDataList;
    }


    /**
     * Starts with no list, so the item count is zero until setDataList supplies one.
     */
    public HomeLiveTrailerAdatper(Context context){
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder!=null){
            final HomeLiveTrailEntity entity = mDataList.get(position);
            // The default course drawable is shown both while the cover loads and if loading
            // fails.
            ImageLoad.getInstance().displayImage(mContext,holder.imgMainItem1Bg,entity.getCoverimg(),R.drawable.default_course_270,R.drawable.default_course_270);


            holder.tvMainItem1Title.setText(entity.getTitle());
            // The count goes through String.valueOf, because an int passed straight to setText
            // would be taken as a resource id.
            holder.tvMainItem1ViewNum.setText(String.valueOf(entity.getBrowsebunm()));
            // The tvMainItem1ZanNum view loses its compound drawables and shows the teacher name
            // instead.
            holder.tvMainItem1ZanNum.setCompoundDrawables(null,null,null,null);
            holder.tvMainItem1ZanNum.setText(entity.getTeacherName());

            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, LiveTrailerDetailActivity.class);
                    // The live id travels under the same AppConstants.ACTIVITY_ID key that the
                    // playback adapter uses for its playback id.
                    intent.putExtra(AppConstants.ACTIVITY_ID,entity.getLiveid());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the card root's layout attributes get no LayoutParams from
        // the RecyclerView parent.
        return new ViewHolder(View.inflate(mContext,
                R.layout.main_adp_home_item1, null));
    }
    public void setDataList(List<HomeLiveTrailEntity> dataList){
        mDataList = dataList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMainItem1Bg;
        TextView tvMainItem1ZanNum;
        TextView tvMainItem1ViewNum;
        TextView tvMainItem1Title;
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
