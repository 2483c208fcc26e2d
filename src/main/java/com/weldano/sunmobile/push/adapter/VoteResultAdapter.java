/*
 * Shows each vote option's result in the same row layout as the voting list. The vote button is
 * hidden and the progress area is shown, holding a bar whose width in dp equals the option's
 * percentage of voteTotal, a percentage label and a vote count. setVoteTotal should be called
 * before rows are bound, because every percentage divides by that value.
 */
package com.weldano.sunmobile.push.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.push.VoteEntity;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 投票结果列表适配器
 */

public class VoteResultAdapter extends BaseListAdapter<VoteEntity> {

    /**
     * Fixed 100dp by 12dp size for the progress container, so a 100% bar is exactly as wide as the
     * container.
     */
    private LinearLayout.LayoutParams params;
    private int voteTotal;

    /**
     * 构造器
     *
     * @param context context
     * @param list    data
     */
    public VoteResultAdapter(Context context, List<VoteEntity> list) {
        super(context, list);
        params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 12));
    }

    @Override
    protected int getLayout() {
        return R.layout.item_adp_vote;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public int getVoteTotal() {
        return voteTotal;
    }

    @Override
    protected void initializeViews(final VoteEntity entity, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, viewHolder.civVoteImg, entity.getImgpath(), R.drawable.head_img, R.drawable.head_img);
        // The progress area is set visible and the vote button hidden on every bind, because a
        // recycled row view may have held other visibility.
        viewHolder.llProgress.setVisibility(View.VISIBLE);
        viewHolder.llProgress.setGravity(Gravity.RIGHT);
        viewHolder.tvVote.setVisibility(View.GONE);
        viewHolder.tvVoteName.setText(entity.getItemcontent());
        viewHolder.rlProgress.setLayoutParams(params);
        try {
            // The percentage is truncated. With voteTotal 8 and 3 checks, 100 / 8.0 * 3 = 37.5, so
            // the value is 37 and the bar is 37dp wide. With voteTotal 0 the double division gives
            // Infinity, which casts to Integer.MAX_VALUE, or NaN when checks is also 0, which
            // casts to 0.
            int progress = (int) (100 / ((double) voteTotal) * entity.getChecks());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, progress), DisplayUtil.dip2px(context, 12));
            viewHolder.vVoteProgress.setLayoutParams(params);
            // The label is never narrower than 24dp, and from 24 upward it matches the bar width.
            // For example, 10% gives a 24dp label over a 10dp bar.
            params = progress < 24 ? new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 24), DisplayUtil.dip2px(context, 12)) :
                    new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, progress), DisplayUtil.dip2px(context, 12));
            viewHolder.tvVoteProgress.setLayoutParams(params);
            viewHolder.tvVoteProgress.setText(progress + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows this option's raw vote count through a formatted string resource.
        viewHolder.tvVoteNum.setText(context.getString(R.string.push_vote_num, entity.getChecks()));
    }

    public void setVoteTotal(int voteTotal) {
        this.voteTotal = voteTotal;
    }

    /**
     * 列表类
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        CircleImageView civVoteImg;
        TextView tvVote;
        View vVoteProgress;
        TextView tvVoteName;
        TextView tvVoteProgress;
        RelativeLayout rlProgress;
        LinearLayout llProgress;
        TextView tvVoteNum;

        /**
         * 构造器
         *
         * @param v v
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }
}
