/*
 * Shows ranking entries with avatar, employee number, user name, score and rank, and styles the
 * top three ranks differently from the rest. Entries come from mList as
 * MapRankListsEntity.RankListEntity; the object parameter of initializeViews is not read.
 */
package com.weldano.sunmobile.map.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.map.MapRankListsEntity;
import com.weldano.sunmobile.utils.widget.CircleImageView;

import java.util.List;

public class MapRankingListAdapter extends BaseListAdapter {

    public MapRankingListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.map_adp_rankinglist;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(Object object, BaseListAdapter.ViewHolder holder, int position) {
        MapRankListsEntity.RankListEntity rankListEntity = (MapRankListsEntity.RankListEntity) mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each branch sets colour, typeface, fake bold and size, so a holder reused from another
        // rank doesn't keep the earlier style. For example, ranking 2 gets color_ff7079, italic,
        // fake bold and 18dp, while ranking 5 gets color_3d3d3d, normal, no bold and 14dp.
        if (rankListEntity.getRanking() <= 3) {
            if (rankListEntity.getRanking() == 1)
                viewHolder.mapTvRank.setTextColor(context.getResources().getColor(R.color.color_D93030));
            else if (rankListEntity.getRanking() == 2)
                viewHolder.mapTvRank.setTextColor(context.getResources().getColor(R.color.color_ff7079));
            else if (rankListEntity.getRanking() == 3)
                viewHolder.mapTvRank.setTextColor(context.getResources().getColor(R.color.color_ffb10a));
            // defaultFromStyle(ITALIC) only slants the text. The bold look comes from
            // setFakeBoldText on the Paint in the next line.
            viewHolder.mapTvRank.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));//加粗 斜体
            viewHolder.mapTvRank.getPaint().setFakeBoldText(true);
            // getDimension returns pixels for the current density, so the size is passed as
            // COMPLEX_UNIT_PX. The int cast drops any fraction: 18dp at density 2.75 is 49.5 px
            // and becomes 49.
            viewHolder.mapTvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((int) context.getResources().getDimension(R.dimen.common_measure_18dp)));
        } else {
            viewHolder.mapTvRank.setTextColor(context.getResources().getColor(R.color.color_3d3d3d));
            viewHolder.mapTvRank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.mapTvRank.getPaint().setFakeBoldText(false);
            viewHolder.mapTvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((int) context.getResources().getDimension(R.dimen.common_measure_14dp)));
        }
        ImageLoad.getInstance().displayImage(context, viewHolder.mineHeadImgCiv, rankListEntity.getImg(), R.drawable.head_img,
                R.drawable.head_img);
        viewHolder.mapTvAccount.setText(rankListEntity.getEmployeenumber());
        viewHolder.mapTvName.setText(rankListEntity.getUsername());
        // Concatenating with "" hands setText a string. A bare int would be taken as a string
        // resource id.
        viewHolder.mapTvScore.setText(rankListEntity.getScore() + "");
        viewHolder.mapTvRank.setText(rankListEntity.getRanking() + "");
    }


    static class ViewHolder extends BaseListAdapter.ViewHolder {

        CircleImageView mineHeadImgCiv;

        TextView mapTvAccount;

        TextView mapTvName;

        TextView mapTvScore;

        TextView mapTvRank;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
