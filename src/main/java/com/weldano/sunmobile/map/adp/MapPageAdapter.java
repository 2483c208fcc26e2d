/*
 * Lists map stages. Each row shows a stage's name and introduction over a background chosen by row
 * position. The adapter is raw-typed, so initializeViews ignores its object argument and casts the
 * entry it reads from mList itself.
 */
package com.weldano.sunmobile.map.adp;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.map.MapStageListEntity;

import java.util.List;

public class MapPageAdapter extends BaseListAdapter {
    public MapPageAdapter(Context context, List<MapStageListEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.map_adp_page;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(Object object, BaseListAdapter.ViewHolder holder, int position) {
        // The list must hold MapStageListEntity objects, or this cast throws ClassCastException.
        MapStageListEntity mapStageListEntity = (MapStageListEntity) mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only positions 0, 1 and 2 set a background here, mapping to the one, two and three
        // drawables. No other position sets one in this method.
        if (position == 0)
            viewHolder.mapRl.setBackgroundResource(R.drawable.map_page_one);
        else if (position == 1)
            viewHolder.mapRl.setBackgroundResource(R.drawable.map_page_two);
        else if (position == 2)
            viewHolder.mapRl.setBackgroundResource(R.drawable.map_page_three);
        viewHolder.mapTvTitle.setText(mapStageListEntity.getName());
        viewHolder.mapTvSubtitle.setText(mapStageListEntity.getIntroduction());
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {

        RelativeLayout mapRl;

        TextView mapTvTitle;

        TextView mapTvSubtitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
