/*
 * Fills each row of a training schedule list from a TrainingListEntity. getLayout names the row
 * layout and getViewHolder wraps a row view in a holder whose TextViews ButterKnife binds.
 * initializeViews then receives the item, that holder and the row position. Every label goes
 * through a format string resource, so the shown text is the resource pattern with the entity
 * value put into it.
 */
package com.weldano.sunmobile.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.train.TrainingListEntity;

import java.util.List;

/**
 * 培训详情行程列表适配器
 *
 */

public class TrainScheduleListAdapter extends BaseListAdapter<TrainingListEntity> {

    public TrainScheduleListAdapter(Context context, List<TrainingListEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_train_schedule;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(TrainingListEntity trainItemEntity, BaseListAdapter.ViewHolder holder, int position) {
        // The cast holds only while getViewHolder returns this adapter's own ViewHolder, because
        // the base signature passes the base holder type.
        TrainScheduleListAdapter.ViewHolder mHolder = (TrainScheduleListAdapter.ViewHolder) holder;
        // The row number is one-based: position 0 is shown as number 1 in the train_intro_num
        // pattern.
        mHolder.tvScheduleNum.setText(getString(R.string.train_intro_num,position + 1));
        mHolder.tvScheduleTheme.setText(getString(R.string.train_intro_theme,trainItemEntity.getTraningTopic()));
        mHolder.tvScheduleTeacher.setText(getString(R.string.train_intro_teach,trainItemEntity.getTeacher()));
        mHolder.tvScheduleStart.setText(getString(R.string.train_intro_start,trainItemEntity.getTraningStartTime()));
        mHolder.tvScheduleEnd.setText(getString(R.string.train_intro_end,trainItemEntity.getTraningEndTime()));
    }

    /**
     * Formats a string resource with the given arguments, using the context field inherited from
     * the base adapter.
     */
    private String getString(int stringId,Object... object){
        return context.getResources().getString(stringId,object);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvScheduleNum;
        TextView tvScheduleTheme;
        TextView tvScheduleTeacher;
        TextView tvScheduleStart;
        TextView tvScheduleEnd;

        /**
         * ButterKnife.bind finds the matching ViewBinder, which fills the five fields above; they
         * stay null until this runs.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
