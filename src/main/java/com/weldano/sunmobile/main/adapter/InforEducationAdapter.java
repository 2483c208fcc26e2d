/*
 * Shows a list of education-level strings and lets the user pick one by tapping it. A tap records
 * the row index and its text, then refreshes the list so initializeViews recolors every visible
 * row: the picked row gets the highlight color and the rest get the normal one. Callers read the
 * choice through getSelectedLevel.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;

import java.util.List;

/**
 * 教育背景适配器
 */
public class InforEducationAdapter extends BaseListAdapter<String> {

    /**
     * Text of the last tapped row, or whatever setSelectedLevel stored; it stays empty until one
     * of these happens.
     */
    String selectedLevel = "";
    /**
     * Index of the highlighted row. The value -1 matches no position, so no row is highlighted
     * before the first tap.
     */
    private int selectPosition = -1;

    public InforEducationAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public String getSelectedLevel() {
        return selectedLevel;
    }

    public void setSelectedLevel(String selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    @Override
    protected int getLayout() {
        return R.layout.main_adp_info_education;
    }

    @Override
    protected BaseListAdapter.ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(final String object, BaseListAdapter.ViewHolder viewholder, final int position) {
        if (viewholder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewholder;
            // The color depends only on selectPosition, which only a tap changes, so a value given
            // to setSelectedLevel moves no highlight.
            holder.tvEducation.setTextColor(context.getResources().getColor(selectPosition == position ? R.color.color_E73119 : R.color.color_333333));
            holder.tvEducation.setText(mList.get(position));
            holder.tvEducation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    selectedLevel = holder.tvEducation.getText().toString();
                    notifyDataSetChanged();
                }
            });
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvEducation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
