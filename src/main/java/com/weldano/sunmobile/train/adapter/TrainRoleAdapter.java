/*
 * Lists the roles a user can pick from and marks one as chosen. mPosition holds the chosen index;
 * each row's icon is selected when its position matches, and a tap on a row reports its position
 * through the IResultBackListener. The adapter does not change the selection on a tap; a caller
 * has to call setPosition, which redraws all rows.
 */
package com.weldano.sunmobile.train.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.IResultBackListener;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.SelectorEntity;

import java.util.List;

/**
 * 内容简介 ：角色选择列表的Adapter
 */
public class TrainRoleAdapter extends BaseListAdapter<SelectorEntity> {
    /**
     * Index of the selected row; a value outside the list marks no row.
     */
    private int mPosition = 0;
    private IResultBackListener mListener;

    public TrainRoleAdapter(Context context, List<SelectorEntity> data, int position) {
        super(context, data);
        this.mPosition = position;
    }

    @Override
    protected int getLayout() {
        return R.layout.train_adp_role;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initializeViews(SelectorEntity item, BaseListAdapter.ViewHolder holder, final int position) {
        if (item != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvSelectorName.setText(item.getName());
            // setSelected lets a state-list drawable show the chosen or unchosen look, and passing
            // false clears the mark on recycled rows.
            viewHolder.ivSelectorChoice.setSelected(position == mPosition);
            // A new listener per bind captures this row's position; taps do nothing while no
            // listener is set.
            viewHolder.llSelectorChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.resultBack(position);
                    }
                }
            });
        }
    }

    public void setListener(IResultBackListener listener) {
        this.mListener = listener;
    }

    /**
     * notifyDataSetChanged redraws every row, so the old selection loses its mark and the new one
     * gains it.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        LinearLayout llSelectorChoice;
        TextView tvSelectorName;
        ImageView ivSelectorChoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
