/*
 * Shows a ranking list of users, each row carrying a rank badge, an avatar that opens the user's
 * profile on tap, a name and a total score. getView inflates a row only when no recycled one is
 * given and keeps its ViewHolder in the tag. It then passes the row's position, entity and holder
 * to initializeViews, which does all the filling.
 */
package com.weldano.sunmobile.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.mine.RankListEntity;
import com.weldano.sunmobile.utils.IntentJumpUtil;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

public class MineIntegralAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<RankListEntity> mRankList;

    public MineIntegralAdapter(Context context, List<RankListEntity> rankList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The caller's list is read directly, so the count and the items follow its current
        // contents.
        this.mRankList = rankList;
    }

    /**
     * 初始化视图
     */
    private void initializeViews(int position, final RankListEntity rank, ViewHolder holder) {
        int rankValue = rank.getRanking();
        String rankStr = String.valueOf(rankValue);

        // The badge depends on the row's list position, not on getRanking. Rows 0 to 2 get their
        // own backgrounds with empty text, and from row 3 on the plain background shows the
        // ranking number. Example: an entity with ranking 7 at position 1 shows the second badge
        // and no number.
        switch (position) {
            case 0:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank1);
                rankStr = "";
                break;
            case 1:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank2);
                rankStr = "";
                break;
            case 2:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank3);
                rankStr = "";
                break;
            default:
                holder.tvRankIntegral.setBackgroundResource(R.drawable.mine_integral_rank_bj);
                break;
        }
        ImageLoad.getInstance().displayImage(context, holder.civHeadIntegral, rank.getImg(), R.drawable.head_img, R.drawable.head_img);
        holder.tvNameIntegral.setText(rank.getName());
        holder.tvCountIntegral.setText(String.valueOf(rank.getTotalIntegral()));
        holder.tvRankIntegral.setText(rankStr);
        //个人中心点击跳转
        holder.civHeadIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumpUtil.jumpPersonInfoIntent(context, rank.getId());
            }
        });
    }

    @Override
    public int getCount() {
        return mRankList.size();
    }

    @Override
    public RankListEntity getItem(int position) {
        return mRankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.mine_adp_integral, null);
            convertView.setTag(new ViewHolder(convertView));
        }

        // The holder comes from the tag, set either just above or when this row was first
        // inflated.
        initializeViews(position, getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    static class ViewHolder {
        TextView tvRankIntegral;
        CircleImageView civHeadIntegral;
        TextView tvNameIntegral;
        TextView tvCountIntegral;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
