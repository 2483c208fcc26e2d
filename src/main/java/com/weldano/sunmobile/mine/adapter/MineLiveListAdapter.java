/*
 * List adapter for the rows of live sessions, where the user can check at most one row. Each row
 * shows a title and a check icon. Rows whose videoType is not 1 also show the opening time and a
 * status label. setSelPo changes the checked row and redraws the list. isHasApply reports whether
 * any row drawn so far was of the second kind.
 */
package com.weldano.sunmobile.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.api.CurrentNeedLiveApiResponse;

import java.util.List;

public class MineLiveListAdapter extends BaseListAdapter<CurrentNeedLiveApiResponse.DataBean> {
    /**
     * Position of the checked row, or -1 when no row is checked.
     */
    private int selPo = -1;
    /**
     * Set to true while drawing any row whose videoType is not 1. No shown code sets it back to
     * false.
     */
    private boolean hasApply = false;

    public MineLiveListAdapter(Context context, List<CurrentNeedLiveApiResponse.DataBean> mList) {
        super(context, mList);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_adp_livelist;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    public int getSelPo() {
        return selPo;
    }

    @Override
    protected void initializeViews(CurrentNeedLiveApiResponse.DataBean object, BaseListAdapter.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(object.getTitle());
        // Only the row at selPo gets the hover check image. Every other row gets the default
        // image, which also resets recycled views.
        if (selPo == position) {
            viewHolder.ivCheck.setImageResource(R.drawable.live_pay_check_hover);
        } else {
            viewHolder.ivCheck.setImageResource(R.drawable.live_pay_check_default);
        }
        if (object.getVideoType() == 1) {
            viewHolder.tvTime.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.GONE);
        } else {
            hasApply = true;
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setText(context.getString(R.string.live_apply_opentime) + object.getLiveStartTime());
            // Status 1, 2 and 3 map to success, failure and in progress. Other values set no text
            // here.
            switch (object.getStatus()) {
                case 1:
                    viewHolder.tvStatus.setText(R.string.live_status_success);
                    break;
                case 2:
                    viewHolder.tvStatus.setText(R.string.live_status_failure);
                    break;
                case 3:
                    viewHolder.tvStatus.setText(R.string.live_status_ing);
                    break;
            }
        }
    }

    public boolean isHasApply() {
        return hasApply;
    }

    /**
     * Calling with the current position unchecks it. For example, with selPo at 2, setSelPo(2)
     * gives -1 and setSelPo(3) gives 3. notifyDataSetChanged then redraws every row, so only the
     * new position shows the hover icon.
     */
    public void setSelPo(int selPo) {
        if (this.selPo == selPo) {
            this.selPo = -1;
        } else {
            this.selPo = selPo;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvTitle;
        ImageView ivCheck;
        TextView tvTime;
        TextView tvStatus;

        /**
         * ButterKnife fills the four fields through the generated ViewBinder for this holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
