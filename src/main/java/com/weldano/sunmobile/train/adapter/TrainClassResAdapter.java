/*
 * Feeds a RecyclerView with the resources of a training class, where each list entry wraps either
 * a course resource or a survey and carries a type flag. Every row uses one layout;
 * onBindViewHolder reads the entry's type and fills the icon and title through fillViewByRes or
 * fillViewBySurvey. The row's clickable area carries its holder as a tag, so one shared click
 * listener can find the bound position and pass it to the listener set through
 * setOnItemClickListener. Holders also override download callbacks that drive the ring progress
 * bar.
 */
package com.weldano.sunmobile.train.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.download.DownloadItemViewHolder;
import com.weldano.sunmobile.model.app.study.CourseResEntity;
import com.weldano.sunmobile.model.app.train.TrainSurveyEntity;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

import java.util.List;

/**
 * 内容简介 ：培训班资源的Adapter
 */
public class TrainClassResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Values stored in StudyInfoEntity.mType; they are also returned as the view type by
     * getItemViewType.
     */
    public static final int TYPE_RES_RES = 0;
    public static final int TYPE_RES_SURVEY = 1;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private List<StudyInfoEntity> mStudyInfoList;

    /*item点击事件*/
    private View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != v.getTag()) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                mOnItemClickListener.onItemClick(null, null, viewHolder.position, 0L);
            }
        }
    };

    /**
     * Keeps the caller's list itself, so entries changed later show up once the adapter is
     * notified.
     */
    public TrainClassResAdapter(Context context, List<StudyInfoEntity> studyInfoList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mStudyInfoList = studyInfoList;
    }

    /**
     * viewType is not consulted; resources and surveys share one layout and differ only in what
     * the fill methods put into it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.study_adp_infores, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mStudyInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mStudyInfoList.get(position).mType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position and tag are refreshed on every bind because holders are recycled between
            // positions.
            viewHolder.position = position;
            viewHolder.studyRl.setTag(viewHolder);
            viewHolder.studyRl.setOnClickListener(itemOnClickListener);
            // A type other than the two constants leaves the row with whatever content its
            // previous bind gave it.
            switch (mStudyInfoList.get(position).mType) {
                case TYPE_RES_RES:
                    fillViewByRes(viewHolder, mStudyInfoList.get(position).mCourseResEntity
                            , position);
                    break;
                case TYPE_RES_SURVEY:
                    fillViewBySurvey(viewHolder, mStudyInfoList.get(position).mSurveyEntity);
                    break;
            }
        }
    }

    /**
     * Shows the module name and hides the progress ring; a resource type of exactly "VIDEO" gets
     * the video icon, any other value, null included, gets the test icon. Icons are set as the
     * view background, not as its image.
     */
    private void fillViewByRes(ViewHolder holder, CourseResEntity courseResEntity, int position) {
        holder.studyTvTitle.setText(courseResEntity.getModuleName());
        holder.studyPbDownload.setVisibility(View.GONE);
        if ("VIDEO".equals(courseResEntity.getResType())) {
            holder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_video);
        } else {
            holder.studyPbDownload.setVisibility(View.GONE);
            holder.studyIvImg.setBackgroundResource(R.drawable.study_info_res_test);
        }
    }

    /**
     * Surveys always get the same icon and never show the progress ring.
     */
    private void fillViewBySurvey(ViewHolder viewHolder, TrainSurveyEntity surveyEntity) {
        viewHolder.studyIvImg.setBackgroundResource(R.drawable.study_info_test_res);
        viewHolder.studyTvTitle.setText(surveyEntity.getModuleName());
        viewHolder.studyPbDownload.setVisibility(View.GONE);
    }

    /**
     * Holder for both row kinds; its view fields are bound in the constructor, so they are set
     * before onBindViewHolder runs.
     */
    static class ViewHolder extends DownloadItemViewHolder {
        RelativeLayout studyRl;
        ImageView studyIvImg;
        RingProgressBar studyPbDownload;
        TextView studyTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Progress and pause updates both write the value and then swap the ring's icon: the pause
         * icon while downloading, the continue icon while paused.
         */
        @Override
        public void updateDownloadProgress(int current) {
            updateProgress(current);
            studyPbDownload.setRingDrawable(R.drawable.study_down_pause);
        }

        @Override
        public void updateDownloadPaused(int current) {
            updateProgress(current);
            studyPbDownload.setRingDrawable(R.drawable.study_down_continue);
        }

        /**
         * Shows the completed icon without touching the progress value.
         */
        @Override
        public void onFinish() {
            studyPbDownload.setRingDrawable(R.drawable.study_down_completed);
        }

        @Override
        public void onError() {

        }

        /**
         * Clamps negative values to 0 and fixes the maximum at 100, so callers pass a percentage;
         * for example -1 shows as 0 and 45 fills 45 of 100.
         */
        private void updateProgress(int curProgress) {
            if (curProgress < 0) {
                curProgress = 0;
            }
            studyPbDownload.setMax(100);
            studyPbDownload.setProgress(curProgress);
        }
    }

    /**
     * One list entry: mType decides which of the two payload fields is read, so only that one
     * needs to be set; the constructor sets only the type.
     */
    public static class StudyInfoEntity {
        public int mType;
        public CourseResEntity mCourseResEntity;
        public TrainSurveyEntity mSurveyEntity;

        public StudyInfoEntity(int type) {
            mType = type;
        }
    }
}
