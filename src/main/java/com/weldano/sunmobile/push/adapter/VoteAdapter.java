/*
 * Shows vote options and tracks the user's choice. Each row's vote button toggles its VoteEntity's
 * select flag, adds or removes the entity's item id in mIntegerSet, and refreshes the list so
 * every button redraws from the flags. setVoteType picks single or multiple choice, and setChecks
 * sets how many picks multiple mode needs. Both should be called before the user taps, because the
 * click handler and getStringId read them. getStringId checks the selection count and returns the
 * chosen ids joined by commas.
 */
package com.weldano.sunmobile.push.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.push.VoteEntity;
import com.weldano.sunmobile.utils.util.DisplayUtil;
import com.weldano.sunmobile.utils.util.ToastUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 投票列表适配器
 */

public class VoteAdapter extends BaseListAdapter<VoteEntity> {

    private boolean isSingleChoice;
    /**
     * Item ids of the options now selected. As a HashSet it stores a repeated id once, and its
     * iteration order is not the tap order.
     */
    private Set<Integer> mIntegerSet;
    /**
     * Required number of picks in multiple-choice mode; it stays 0 until setChecks is called.
     */
    private int checks;
    /**
     * The entity tapped last. In single-choice mode its flag is cleared before the next tap
     * selects another option.
     */
    private VoteEntity mVoteEntity;
    private LinearLayout.LayoutParams params;

    /**
     * 构造器
     *
     * @param context context
     * @param list    data
     */
    public VoteAdapter(Context context, List<VoteEntity> list) {
        super(context, list);
        params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 100), DisplayUtil.dip2px(context, 12));
        mIntegerSet = new HashSet<>();
    }

    public int getChecks() {
        return checks;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_adp_vote;
    }

    /**
     * 获取投票id字符串
     *
     * @return 投票id字符串
     */
    public String getStringId() {
        String stringId = "";
        // Multiple choice needs exactly checks ids. With checks = 3 and two picked, a toast with
        // the count appears and an empty string is returned. Single choice needs at least one id.
        if (!isSingleChoice) {
            if (mIntegerSet.size() != checks) {
                ToastUtil.showToast(context, context.getResources().getString(R.string.hint_vote_num1, checks));
                return stringId;
            }
        } else {
            if (mIntegerSet.size() <= 0) {
                ToastUtil.showToast(context, R.string.hint_vote);
                return stringId;
            }
        }
        // Joins the ids with commas and then cuts the trailing comma. For example, ids 5 and 8
        // give "5,8", in the set's order.
        if (mIntegerSet.size() > 0) {
            Iterator iterator = mIntegerSet.iterator();
            while (iterator.hasNext()) {
                stringId += iterator.next() + ",";
            }
            stringId = stringId.substring(0, stringId.length() - 1);
        }
        return stringId;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final VoteEntity entity, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoad.getInstance().displayImage(context, viewHolder.civVoteImg, entity.getImgpath(), R.drawable.head_img, R.drawable.head_img);
        // A row view can be reused, so every call sets the button and progress visibility again
        // rather than trusting the recycled state.
        viewHolder.tvVote.setVisibility(View.VISIBLE);
        viewHolder.llProgress.setVisibility(View.GONE);
        viewHolder.tvVoteName.setText(entity.getItemcontent());
        viewHolder.tvVote.setSelected(entity.isSelect());
        viewHolder.tvVote.setText(entity.isSelect() ? R.string.push_vote_yes : R.string.push_vote);
        viewHolder.tvVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !entity.isSelect();
                // In single choice the previous pick is unflagged and the set is emptied first, so
                // the set never holds more than one id. Tapping the selected row again leaves the
                // set empty.
                if (isSingleChoice) {
                    if (mVoteEntity != null) {
                        mVoteEntity.setSelect(false);
                    }
                    mIntegerSet.clear();
                } else {
                    // Multiple choice blocks only a new pick beyond the limit, and deselecting is
                    // always allowed. With checks = 2 and two already picked, a third tap only
                    // shows a toast.
                    if (mIntegerSet.size() >= checks && selected) {
                        ToastUtil.showToast(context, context.getResources().getString(R.string.hint_vote_num, checks));
                        return;
                    }
                }
                mVoteEntity = entity;
                entity.setSelect(selected);
                if (selected) {
                    mIntegerSet.add(entity.getItemId());
                } else {
                    mIntegerSet.remove(entity.getItemId());
                }
                // Redraws every row so each button's selected state and text follow the updated
                // flags.
                notifyDataSetChanged();
            }
        });
    }

    public void setChecks(int checks) {
        this.checks = checks;
    }

    public void setVoteType(int voteType) {
        // A voteType of 1 means single choice, and any other value means multiple choice.
        this.isSingleChoice = voteType == 1;
    }

    /**
     * 列表类
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        CircleImageView civVoteImg;
        TextView tvVote;
        TextView tvVoteName;
        LinearLayout llProgress;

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
