/*
 * Turns a list of question entities into rows of a plain list view. Each row shows the asker's
 * avatar and name, the creation time, the title, the coin and answer counts and a colored status
 * label. getView recycles rows through the view tag and fills them from getItem. The constructor
 * reads the two status labels from a string array once, so each bind only picks one. Tapping an
 * avatar opens that user's profile.
 */
package com.weldano.sunmobile.ask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.ask.KnowQuestionEntity;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.ViewUtils;
import com.weldano.sunmobile.utils.util.DateUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

/**
 * 列表
 */
public class AskListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<KnowQuestionEntity> mKnowQuestionList;
    private String solvedStr, pendingStr;
    /**
     * Holder of the row being bound; it is reset and reassigned on each getView call, so it only
     * means something within one call.
     */
    private ViewHolder mViewHolder;

    public AskListAdapter(Context context, List<KnowQuestionEntity> knowQuestionEntityList) {
        mContext = context;
        mKnowQuestionList = knowQuestionEntityList;
        mInflater = LayoutInflater.from(mContext);
        // The array needs at least five entries: index 4 becomes the solved label and index 3 the
        // pending label.
        String[] askMainTitles = mContext.getResources().getStringArray(R.array.ask_maintitle);
        solvedStr = askMainTitles[4];
        pendingStr = askMainTitles[3];
    }

    @Override
    public int getCount() {
        return mKnowQuestionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mKnowQuestionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 whatever the position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mViewHolder = null;
        // A fresh row is inflated without a parent and its holder is stored as the tag. A recycled
        // row hands back the holder saved on its first inflation, so view lookups happen once per
        // row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ask_adp_asklist, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final KnowQuestionEntity mKnowQuestion =
                (KnowQuestionEntity) getItem(position);
        ViewUtils.setHeadImg(mViewHolder.askCivHead,mKnowQuestion.getUserEntity().getUserImg());
        // The listener is replaced on every bind, so a recycled row opens the profile of the
        // question it now shows.
        mViewHolder.askCivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(mContext,mKnowQuestion.getUserEntity().getUserId());
            }
        });
        mViewHolder.askTvName.setText(mKnowQuestion.getUserEntity().getUserName());
        // The creation date is formatted as year-month-day followed by 24-hour hours and minutes.
        mViewHolder.askTvTime.setText(DateUtil.getStringByFormat(mKnowQuestion.getCreateDate(), "yyyy-MM-dd HH:mm"));
        mViewHolder.askTvTitle.setText(mKnowQuestion.getTitle());
        mViewHolder.askTvRewardnum.setText(String.valueOf(mKnowQuestion.getGoldCoins()));
        mViewHolder.askTvAnswernum.setText(String.valueOf(mKnowQuestion.getAnswerTotal()));
        // Matched exactly and case-sensitively. Any other status, null included, clears the
        // label's text.
        if("SOLVED".equals(mKnowQuestion.getKnowStatus())) {
            mViewHolder.askTvState.setTextColor(mContext.getResources().getColor(R.color.color_BBBAB5));
            mViewHolder.askTvState.setText(solvedStr);
        } else if("PENDING".equals(mKnowQuestion.getKnowStatus())) {
            mViewHolder.askTvState.setTextColor(mContext.getResources().getColor(R.color.color_EE524D));
            mViewHolder.askTvState.setText(pendingStr);
        } else {
            mViewHolder.askTvState.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        CircleImageView askCivHead;
        TextView askTvName;
        TextView askTvTime;
        TextView askTvTitle;
        TextView askTvReward;
        TextView askTvRewardnum;
        TextView askTvAnswer;
        TextView askTvAnswernum;
        TextView askTvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
