/*
 * Shows home-page courses as cards in a RecyclerView. The list of CourseEntity can be given at
 * construction or later through setDataList, and getItemCount reports 0 while it is null. Each
 * bound card shows the course image, title, view count and praise count, and a tap on the card
 * opens StudyInfoActivity with that course.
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
import com.weldano.sunmobile.model.app.study.CourseEntity;
import com.weldano.sunmobile.study.StudyInfoActivity;

import java.util.List;

/**
 * HomeCourseAdatper
 * 首页课程列表
 * RecycleView的Adapter
 */
public class HomeCourseAdatper extends RecyclerView.Adapter<HomeCourseAdatper.ViewHolder> {
    private Context mContext;
    private List<CourseEntity> mDataList;

    public HomeCourseAdatper(Context context) {
        this.mContext = context;
    }

    public HomeCourseAdatper(Context context, List<CourseEntity> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            final CourseEntity entity = mDataList.get(position);
            ImageLoad.getInstance().displayImage(mContext, holder.imgMainItem1Bg, entity.getCourseImg(), R.drawable.default_course_270, R.drawable.default_course_270);
            holder.tvMainItem1Title.setText(entity.getCourseName());
            holder.tvMainItem1ViewNum.setText(String.valueOf(entity.getViewTotal()));
            holder.tvMainItem1ZanNum.setText(String.valueOf(entity.getZanTotal()));
            // The listener is set again on every bind, replacing the one from the row's previous
            // course; the final entity captured here is the course this card shows now.
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext,StudyInfoActivity.class);
                    // putExtra with an object only compiles if CourseEntity is Serializable or
                    // Parcelable; the extra's key is Course.
                    intent.putExtra("Course",entity);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.main_adp_home_item1, null);
        return new ViewHolder(view);
    }

    public void setDataList(List<CourseEntity> dataList) {
        // Only replaces the reference; getItemCount and onBindViewHolder read the new list the
        // next time the RecyclerView asks for them.
        this.mDataList = dataList;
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
