/*
 * Fills the live playback cards inside one home section. The list arrives through the constructor
 * or setDataList, and HomeDataListAdapter calls setDataList and then sets this adapter on the
 * inner list. setDataList only replaces the reference and sends no change notification. Each bind
 * copies cover, title, count and teacher name from a HomeLivePlaybackEntity into the card. Tapping
 * the card opens LivePlaybackDetailActivity for that entity's playback id.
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
import com.weldano.sunmobile.live.LivePlaybackDetailActivity;
import com.weldano.sunmobile.model.app.home.HomeLivePlaybackEntity;
import com.weldano.sunmobile.utils.AppConstants;

import java.util.List;

/**
 * 直播课程回放适配器
 */

public class HomeLivePlaybackAdatper extends RecyclerView.Adapter<HomeLivePlaybackAdatper.ViewHolder> {

    private Context mContext;
    private List<HomeLivePlaybackEntity> mDataList;


    public HomeLivePlaybackAdatper(Context context,List<HomeLivePlaybackEntity> mDataList){
        mContext = context;
        this.mDataList = mDataList;
    }


    /**
     * With no list the adapter reports zero items until setDataList is called.
     */
    public HomeLivePlaybackAdatper(Context context){
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder!=null){
            final HomeLivePlaybackEntity entity = mDataList.get(position);
            // The same default drawable serves as the placeholder while loading and as the image
            // on failure.
            ImageLoad.getInstance().displayImage(mContext,holder.imgMainItem1Bg,entity.getCoverimg(),R.drawable.default_course_270,R.drawable.default_course_270);


            holder.tvMainItem1Title.setText(entity.getTitle());
            // String.valueOf turns the count into text, because a bare int passed to setText is
            // read as a string resource id.
            holder.tvMainItem1ViewNum.setText(String.valueOf(entity.getParticipate()));
            // In this card the view named tvMainItem1ZanNum shows the teacher name, and its
            // compound drawables are removed.
            holder.tvMainItem1ZanNum.setText(entity.getTeacherName());
            holder.tvMainItem1ZanNum.setCompoundDrawables(null,null,null,null);

            // The entity is final so the click listener can capture the row's own item.
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LivePlaybackDetailActivity.class);
                    intent.putExtra(AppConstants.ACTIVITY_ID,entity.getPlaybackid());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the parent's LayoutParams are not used for the card's
        // root view.
        return new ViewHolder(View.inflate(mContext,
                R.layout.main_adp_home_item1, null));
    }
    public void setDataList(List<HomeLivePlaybackEntity> dataList){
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
