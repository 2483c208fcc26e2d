/*
 * Fills the latest-announcement rows of the home page, shown by HomeDataListAdapter in a single
 * vertical column. The list comes from the constructor or setDataList, which swaps the reference
 * without notifying. Each bind copies title, icon, formatted modification date, like total and
 * comment total from an AnnounceEntity. Tapping a row opens AnnounceDetailActivity with the
 * announcement id.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.main.AnnounceDetailActivity;
import com.weldano.sunmobile.model.app.home.AnnounceEntity;

import java.util.List;

/**
 *首页最新公告适配器
 */
public class HomeNewAnnounceAdatper extends RecyclerView.Adapter<HomeNewAnnounceAdatper.ViewHolder> {

    private Context mContext;
    private List<AnnounceEntity> mDataList;


    public HomeNewAnnounceAdatper(Context context,List<AnnounceEntity> mDataList){
        mContext = context;
        this.mDataList = mDataList;
    }


    /**
     * Without a list the adapter shows no rows until setDataList is called.
     */
    public HomeNewAnnounceAdatper(Context context){
        mContext = context;
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows.
        return mDataList==null?0:mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(holder!=null){
           // The position lies within the list size reported by getItemCount, so the get stays in
           // range.
           final AnnounceEntity entity = mDataList.get(position);

            holder.tvTitleInfo.setText(entity.getTitle());

            //加载头像
            ImageLoad.getInstance().displayImage(mContext, holder.ivHeadInfo, entity.getIcon(), R.drawable.include_course_default, R.drawable.include_course_default);

            // The date is passed as a format argument to the main_announce_date string resource
            // rather than shown raw.
            holder.tvDateInfo.setText(mContext.getResources().getString(R.string.main_announce_date,entity.getModifiedDate()));
            // Both totals go through String.valueOf, because an int passed to setText would be
            // read as a string resource id.
            holder.tvPraiseInclude.setText(String.valueOf(entity.getZanTotal()));
            holder.tvCommentInclude.setText(String.valueOf(entity.getCommentTotal()));

            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到公告详情
                    Intent intent = new Intent(mContext, AnnounceDetailActivity.class);
                    // The id is sent under the literal key "announceId", which
                    // AnnounceDetailActivity must read with the same key.
                    intent.putExtra("announceId",entity.getAnnounceId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's LayoutParams
        // and leaves attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate( R.layout.main_adp_announce,parent,false));
    }
    /**
     * Only the reference is replaced; no notify call follows, so the caller must refresh the list.
     */
    public void setDataList(List<AnnounceEntity> dataList){
        mDataList = dataList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeadInfo;
        TextView tvTitleInfo;
        TextView tvDateInfo;
        TextView tvPraiseInclude;
        TextView tvCommentInclude;
        LinearLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
