/*
 * Shows training sign records in a list: for each TrainSignEntity the row gets its topic, an in or
 * out icon, and a formatted sign time. It plugs into BaseListAdapter through getLayout,
 * getViewHolder and initializeViews, and initializeViews receives the base holder that
 * getViewHolder built.
 */
package com.weldano.sunmobile.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.train.TrainSignEntity;

import java.util.List;

/**
 * 培训签到记录列表适配器
 *
 */

public class TrainSignAdapter extends BaseListAdapter<TrainSignEntity> {

    public TrainSignAdapter(Context context, List<TrainSignEntity> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.train_adp_sign;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(TrainSignEntity trainItemEntity, BaseListAdapter.ViewHolder holder, int position) {
        TrainSignAdapter.ViewHolder mHolder = (TrainSignAdapter.ViewHolder) holder;

        mHolder.tvThemeSchedule.setText(trainItemEntity.getTopic());
        // Only the exact string "in" counts as sign-in; any other value, null included, takes the
        // sign-out branch, and calling equals on the literal keeps a null type from throwing.
        if("in".equals(trainItemEntity.getSigntype())) {
            mHolder.tvStartTimeSchedule.setText(getString(R.string.train_sign_in_date, trainItemEntity.getSigntime()));
            mHolder.ivSignState.setImageResource(R.drawable.train_sign_in);
        } else {
            mHolder.ivSignState.setImageResource(R.drawable.train_sign_out);
            mHolder.tvStartTimeSchedule.setText(getString(R.string.train_sign_out_date, trainItemEntity.getSigntime()));
        }
    }

    /**
     * Formats a string resource with varargs through the base adapter's context.
     */
    private String getString(int stringId,Object... object){
        return context.getResources().getString(stringId,object);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        ImageView ivSignState;
        TextView tvThemeSchedule;
        TextView tvStartTimeSchedule;

        /**
         * ButterKnife.bind fills the three view fields through the matching ViewBinder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
