/*
 * Shows the chapters of one playback in a RecyclerView, marks the chapter being played and drives
 * per-chapter downloads. The constructor takes the chapter list from the LivePlaybackDetailEntity.
 * onBindViewHolder fills in the index, title, duration and study status, then ties each row's
 * RingProgressBar to DownloadTaskManager through the holder. mPlay holds the highlighted row; a
 * row click or setPlay changes it and redraws every row. removeResListener detaches the chapters'
 * download listeners from DownloadTaskManager.
 */
package com.weldano.sunmobile.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.download.DownloadItemViewHolder;
import com.weldano.sunmobile.core.download.DownloadTaskListener;
import com.weldano.sunmobile.core.download.DownloadTaskManager;
import com.weldano.sunmobile.core.mine.IMineActionImpl;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailChapterEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.utils.util.Network;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.RingProgressBar;

import java.util.List;

/**
 * 回放详情章节列表
 */
public class LivePlaybackChapterAdapter extends RecyclerView.Adapter<LivePlaybackChapterAdapter.ViewHolder> {
    /**
     * The list returned by getChapterList at construction; row positions index into it.
     */
    private List<LivePlaybackDetailChapterEntity> mDataList;
    private Context mContext;
    private LivePlaybackDetailEntity mDetailEntity;
    private onClickListener mOnClickListener;
    /**
     * Position of the highlighted chapter; -1 matches no row, so nothing is highlighted until
     * setPlay or a row click.
     */
    private int mPlay = -1;

    public LivePlaybackChapterAdapter(Context context, LivePlaybackDetailEntity detailEntity, onClickListener onClickListener) {
        this.mContext = context;
        this.mDetailEntity = detailEntity;
        this.mDataList = detailEntity.getChapterList();
        this.mOnClickListener = onClickListener;
    }

    /** 格式化时间
     * <p>
     * 格式化为00:00
     * </P>
     *
     */
    private String formatDuration(int duration) {
        // Splits seconds into minutes and seconds and pads each value below 10 with a zero: 125
        // gives 02:05, 45 gives 00:45, and 6000 gives 100:00 because minutes are not capped.
        String str = String.valueOf(duration);
        try {
            if (duration / 60 >= 1) {// >=60s
                long minute = duration / 60;
                long second = duration % 60;
                str = (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
            } else {
                str = "00:" + (duration < 10 ? "0" + duration : duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 开始下载
     *
     * @param view 事件view
     */
    private void startDownLoad(View view) {
        // The tag is the row's holder, set in onBindViewHolder. Its position field picks the
        // chapter that is passed to downloadLive, together with the full chapter list and the
        // holder itself.
        DownloadItemViewHolder holder = (DownloadItemViewHolder) view.getTag();
        DownloadTaskManager.getImpl().downloadLive(mDetailEntity, mDetailEntity.getChapterList().get(holder.position), mDetailEntity.getChapterList(), holder);
    }

    // 资源下载按钮的点击事件
    private View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag stays null until the row has been bound, and in that case the click is
            // ignored.
            if (v.getTag() != null) {
                int netType = Network.getConnectedType(mContext);
                // Connection type 3 starts the download at once. Types 2 and 4 start it only when
                // IMineActionImpl.getWifiState returns false, and otherwise show
                // alert_network_mobile_pd. Every other value shows alert_network_none.
                switch (netType) {
                    case 2:
                    case 4:
                        if (!IMineActionImpl.getWifiState(mContext)) {
                            startDownLoad(v);
                        } else {
                            ToastUtil.showToast(mContext, R.string.alert_network_mobile_pd);
                        }
                        break;
                    case 3:
                        startDownLoad(v);
                        break;
                    default:
                        ToastUtil.showToast(mContext, R.string.alert_network_none);
                        break;
                }
            }
        }
    };

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder != null) {
            final LivePlaybackDetailChapterEntity chapterEntity = mDataList.get(position);
            holder.tvClassIndex.setText(String.valueOf(position + 1));
            holder.tvClassTitle.setText(chapterEntity.getTitle());

            // Reset before the check because holders are reused; without it, a row recycled from
            // the playing chapter would keep showing the indicator.
            holder.imgLiveDownloadStatus.setVisibility(View.INVISIBLE);
            // 播放中的章节
            if (mPlay == position) {
                holder.tvClassTitle.setTextColor(mContext.getResources().getColor(R.color.color_D93030));
                holder.imgLiveDownloadStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvClassTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
            // 学习时长
            holder.tvLiveStudyTime.setText(mContext.getResources().getString(R.string.live_video_length, formatDuration(chapterEntity.getDuration())));
            // 学习状态
            int learnStatus = chapterEntity.getStatus();
            // Status 1, 0 and -1 select live_study_finish, live_study_ing and live_study_not; any
            // other value falls back to live_study_not.
            String status = mContext.getString(R.string.live_study_not);
            switch (learnStatus) {
                case 1:
                    status = mContext.getString(R.string.live_study_finish);
                    break;
                case 0:
                    status = mContext.getString(R.string.live_study_ing);
                    break;
                case -1:
                    status = mContext.getString(R.string.live_study_not);
                    break;
            }
            holder.tvLiveStudyStatus.setText(status);

            // 章节条目的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs after mPlay changes, and notifyDataSetChanged then rebinds
                    // all rows, so the old highlight clears and the clicked row takes the
                    // highlight colour.
                    mPlay = position;
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(position);
                    }
                    notifyDataSetChanged();
                }
            });

            // 下载资源的事件
            holder.position = position;
            holder.studyPbDownload.setOnClickListener(taskActionOnClickListener);
            holder.studyPbDownload.setTag(holder);

            holder.setDownloadListener(new DownloadTaskListener());
            // 获取下载资源的信息并更新到页面上
            holder.setDownloadInfo(DownloadTaskManager.getImpl().getLiveResDownloadInfo(mDetailEntity, chapterEntity));
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself; the context is kept on
        // the holder for colour lookups.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.live_adp_playback_detail_chapter, parent, false), mContext);
    }

    static class ViewHolder extends DownloadItemViewHolder {
        TextView tvClassIndex;
        TextView tvClassTitle;
        TextView tvLiveStudyTime;
        TextView tvLiveStudyStatus;
        ImageView imgLiveDownloadStatus;
        RelativeLayout itemView;
        RingProgressBar studyPbDownload;
        Context context;

        ViewHolder(View view, Context context) {
            super(view);
            // 绑定控件
            ButterKnife.bind(this, view);
            this.context = context;
        }

        private void updateProgress(int progress) {
            // Negative progress is shown as 0. The bar's maximum is 100, so progress is read as a
            // percentage, and values above 100 pass through unchanged.
            if (progress < 0) {
                progress = 0;
            }

            studyPbDownload.setMax(100);
            studyPbDownload.setProgress(progress);
            studyPbDownload.setCricleProgressColor(context.getResources().getColor(R.color.color_D93030));
        }

        /**
         * 更新下载进度
         *
         * @param progress 下载进度
         */
        @Override
        public void updateDownloadProgress(int progress) {
            updateProgress(progress);

            // While downloading, the ring shows study_down_pause; updateDownloadPaused shows
            // study_down_continue instead.
            studyPbDownload.setRingDrawable(R.drawable.study_down_pause);
        }

        /**
         * 更新下载已暂停
         *
         * @param progress 下载进度
         */
        @Override
        public void updateDownloadPaused(int progress) {
            updateProgress(progress);

            studyPbDownload.setRingDrawable(R.drawable.study_down_continue);
        }

        /**
         * 下载出错
         */
        @Override
        public void onError() {

        }

        @Override
        public void onFinish() {
            // Finishing ignores any reported progress and forces a full ring, then replaces the
            // running colour with color_FFFFFF and shows the completed icon.
            updateProgress(100);
            studyPbDownload.setCricleProgressColor(context.getResources().getColor(R.color.color_FFFFFF));
            studyPbDownload.setRingDrawable(R.drawable.study_down_completed);
        }
    }

    /**
     * onItemClick is invoked from a row click after mPlay is updated and before the rows redraw.
     */
    public interface onClickListener {
        void onItemClick(int position);

        void onViewClick(int position);
    }

    public void setPlay(int play) {
        // Lets the host move the highlight without a click; passing -1 clears it. All rows are
        // redrawn either way.
        this.mPlay = play;
        notifyDataSetChanged();
    }

    /**
     * 销毁监听
     */
    public void removeResListener() {
        // 下载监听
        DownloadTaskManager.getImpl().removeLiveResListener(mDetailEntity.getChapterList());
    }
}
