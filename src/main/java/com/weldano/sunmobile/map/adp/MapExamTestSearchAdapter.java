/*
 * Shows each exam question result as a numbered cell whose index text and status icon are marked
 * selected when getIsCorrect() returns 0. The three overrides answer BaseListAdapter's hooks for
 * the row layout, holder creation and per-row binding.
 */
package com.weldano.sunmobile.map.adp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.map.MapExamQuestionResultEntity;

import java.util.List;

public class MapExamTestSearchAdapter extends BaseListAdapter<MapExamQuestionResultEntity> {

    public MapExamTestSearchAdapter(Context context, List<MapExamQuestionResultEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.examine_adp_test_search;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(MapExamQuestionResultEntity mapExamQuestionResultEntity, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both views get the same selected flag, so state-dependent drawables or colours in the
        // layout can react to it. Any value other than 0 clears the flag, which also resets a
        // reused holder.
        viewHolder.ivTestStatus.setSelected(mapExamQuestionResultEntity.getIsCorrect() == 0);
        viewHolder.tvTestIndex.setSelected(mapExamQuestionResultEntity.getIsCorrect() == 0);
        // Positions are zero-based, so the first row shows "1" and the tenth shows "10".
        viewHolder.tvTestIndex.setText(String.valueOf(position + 1));
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvTestIndex;
        ImageView ivTestStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
