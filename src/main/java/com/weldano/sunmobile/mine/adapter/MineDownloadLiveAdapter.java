/*
 * Backs a list of downloaded live playbacks, one row per playback, showing its title, introduction
 * and cover image plus three colored counters of its chapters: completed, waiting and still
 * loading. getView reuses recycled rows through a ViewHolder kept in the view's tag and counts the
 * chapter states. It then hands each count to setTextColorStr, which prints a label followed by
 * the number in two colors. removeItem edits the same list the adapter was built with and asks the
 * list view to redraw.
 */
package com.weldano.sunmobile.mine.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailChapterEntity;
import com.weldano.sunmobile.model.app.live.LivePlaybackDetailEntity;
import com.weldano.sunmobile.utils.ColorArgbConstants;

import java.util.List;

public class MineDownloadLiveAdapter extends BaseAdapter {
    private Context mContext;
    private List<LivePlaybackDetailEntity> mLiveEntity;
    /**
     * Holds the holder of whichever row getView bound last; it only has meaning inside a single
     * getView call.
     */
    private ViewHolder mViewHolder = null;
    private LayoutInflater mInflater;
    /**
     * 数字和标签文字的颜色
     */
    private ForegroundColorSpan mCurrentColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_46BC62);
    private ForegroundColorSpan mTotalColorSpan = new ForegroundColorSpan(ColorArgbConstants.COLOR_999999);

    public MineDownloadLiveAdapter(Context context, List<LivePlaybackDetailEntity> liveEntity) {
        this.mContext = context;
        // The list reference is kept as given, so removeItem also changes the caller's list.
        this.mLiveEntity = liveEntity;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置部分文字颜色
     *
     * @param view       文本
     * @param textId     文本id
     * @param totalCount 个数
     */
    private void setTextColorStr(TextView view, @StringRes int textId, int totalCount) {
        String str = mContext.getResources().getString(textId);
        // Example: a three-character label and a count of 12 give five characters; [0,3) takes
        // mTotalColorSpan and [3,5) takes mCurrentColorSpan.
        SpannableString strSpannable = new SpannableString(str + totalCount);
        strSpannable.setSpan(mTotalColorSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        strSpannable.setSpan(mCurrentColorSpan, str.length(), strSpannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(strSpannable);
    }

    @Override
    public int getCount() {
        return mLiveEntity.size();
    }

    @Override
    public LivePlaybackDetailEntity getItem(int position) {
        return mLiveEntity == null ? null : mLiveEntity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; otherwise the tag set here earlier supplies the holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mine_adp_download, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        LivePlaybackDetailEntity item = mLiveEntity.get(position);//直播实体
        mViewHolder.studyTvTitle.setText(item.getTitle());
        mViewHolder.studyTvSubtitle.setText(item.getIntroduction());
        ImageLoad.getInstance().displayImage(mContext, mViewHolder.studyIvImg, item.getCoverimg(), R.mipmap.include_course_default, R.mipmap.include_course_default);

        int downloadCount = 0;
        int waitCount = 0;
        int totalCount = 0;
        // State 4 counts as completed and 0 or 5 as waiting; loading is the chapter list size
        // minus both counts. Example: five chapters in states 4, 0, 5, 5, 3 give completed 1,
        // waiting 3 and loading 5 - 1 - 3 = 1.
        if (item.getChapterList() != null) {
            for (int i = 0; i < item.getChapterList().size(); i++) {
                LivePlaybackDetailChapterEntity entity = item.getChapterList().get(i);
                if (entity.getState() == 4) {//下载完成
                    downloadCount++;
                } else if ((entity.getState() == 0) || (entity.getState() == 5)) {//下载等待
                    waitCount++;
                }
            }
            setTextColorStr(mViewHolder.studyTvLoading, R.string.mine_downlaod_loading, item.getChapterList().size() - downloadCount - waitCount);
        } else {
            // totalCount is never raised in this method, so without a chapter list every counter
            // shows 0.
            setTextColorStr(mViewHolder.studyTvLoading, R.string.mine_downlaod_loading, totalCount);
        }
        setTextColorStr(mViewHolder.studyTvNot, R.string.mine_downlaod_not, waitCount);
        setTextColorStr(mViewHolder.studyTvCompleted, R.string.mine_downlaod_completed, downloadCount);
        return convertView;
    }

    /**
     * 删除某个item
     */
    public void removeItem(int position) {
        // A null list or an out-of-range position leaves the data unchanged and triggers no
        // redraw.
        if (mLiveEntity == null) {
            return;
        }
        int mCourseSize = mLiveEntity.size();
        if (position >= 0 && position < mCourseSize) {
            mLiveEntity.remove(position);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        ImageView studyIvImg;
        TextView studyTvTitle;
        TextView studyTvSubtitle;
        TextView studyTvNot;
        TextView studyTvLoading;
        TextView studyTvCompleted;
        LinearLayout studyRlState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
