/*
 * Lists MessageBean messages by giving BaseListAdapter a row layout, a holder factory and a
 * per-row binding step. For each row the binding step shows the title and description and switches
 * an unread marker by the read flag.
 */
package com.weldano.sunmobile.push.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.base.app.BaseListAdapter;
import com.weldano.sunmobile.model.app.push.MessageBean;

import java.util.List;

/**
 * <p>
 * 消息列表适配器
 */

public class MessageListAdapter extends BaseListAdapter<MessageBean> {

    /**
     * 构造器
     *
     * @param context context
     * @param list    list
     */
    public MessageListAdapter(Context context, List<MessageBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_home_newlist;
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initializeViews(final MessageBean bean, BaseListAdapter.ViewHolder holder, int position) {
        // The base class hands over its own holder type, so this cast works only because
        // getViewHolder builds this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvMessageItemTitle.setText(bean.getTitle());
        // Only the first numbered text field is filled. The second and third are not touched by
        // this method.
        viewHolder.tvMessageItem1.setText(bean.getMessagedesc());
        // Only an isread value of exactly 1 hides the marker, and any other value, such as 0,
        // shows it. INVISIBLE keeps the marker's space, so the row layout does not shift between
        // read and unread rows.
        if (bean.getIsread() == 1) {
            viewHolder.tvMessageItemPoint.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.tvMessageItemPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 列表类
     */
    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvMessageItemTitle;
        ImageView tvMessageItemPoint;
        TextView tvMessageItem1;
        TextView tvMessageItem2;
        TextView tvMessageItem3;

        /**
         * 构造器
         *
         * @param v v
         */
        ViewHolder(View v) {
            // ButterKnife fills the five fields above from the row view through the matching
            // ViewBinder.
            ButterKnife.bind(this, v);
        }

    }
}
