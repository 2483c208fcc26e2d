/*
 * Shows a training's schedule entries in a list by filling in the three hooks of BaseListAdapter:
 * the row layout, the holder for a row view, and the per-row binding. initializeViews formats
 * topic, start and end time, teacher and place through string resources and shows a signed marker
 * when the entry says the user has already signed.
 */
package com.weldano.sunmobile.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.train.TrainingListEntity;

import java.util.List;

public class TrainIntroAdapter extends BaseListAdapter<TrainingListEntity> {
    public TrainIntroAdapter(Context context, List<TrainingListEntity> data) {
        super(context, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.train_adp_schedule;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new TrainIntroViewHolder(convertView);
    }

    @Override
    protected void initializeViews(TrainingListEntity item, ViewHolder holder, int position) {
        // A null item leaves the row's views as a recycled row had them.
        if (item != null) {
            TrainIntroViewHolder viewHolder = (TrainIntroViewHolder) holder;
            // Each value is inserted into a format string resource, so label wording and placement
            // come from resources; context is a field of the base adapter.
            String theme = context.getString(R.string.train_schedule_theme, item.getTraningTopic());
            viewHolder.tvThemeSchedule.setText(theme);
            String startTime = context.getString(R.string.train_schedule_start_time, item.getTraningStartTime());
            viewHolder.tvStartTimeSchedule.setText(startTime);
            String endTime = context.getString(R.string.train_schedule_end_time, item.getTraningEndTime());
            viewHolder.tvEndTimeSchedule.setText(endTime);
            String teacher = context.getString(R.string.train_schedule_teacher, item.getTeacher());
            viewHolder.tvTeacherSchedule.setText(teacher);
            String address = context.getString(R.string.train_schedule_address, item.getTraningPlace());
            viewHolder.tvAddressSchedule.setText(address);

            // Only the value 1 shows the sign marker; any other value hides it, which also resets
            // rows recycled from a signed entry.
            if (item.getAlreadySign() == 1) {
                viewHolder.ivSignSchedule.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivSignSchedule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fields are filled by this holder's ButterKnife binder when the constructor calls
     * ButterKnife.bind.
     */
    static class TrainIntroViewHolder extends ViewHolder {
        TextView tvThemeSchedule;
        TextView tvStartTimeSchedule;
        TextView tvEndTimeSchedule;
        TextView tvTeacherSchedule;
        TextView tvAddressSchedule;
        ImageView ivSignSchedule;

        public TrainIntroViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
