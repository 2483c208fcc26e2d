/*
 * Binds MessageBean rows to the item_home_newlist layout for the message list. BaseListAdapter
 * receives the layout through getLayout, a holder from getViewHolder and per-row data through
 * initializeViews. The holder's fields are filled by ButterKnife from the row view.
 */
package com.weldano.sunmobile.push;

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
 * 消息列表适配器
 */
public class MessageListAdapter extends BaseListAdapter<MessageBean> {

    public MessageListAdapter(Context context, List<MessageBean> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_home_newlist;
    }

    @Override
    protected ViewHolder getViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    @Override
    protected void initializeViews(MessageBean bean, BaseListAdapter.ViewHolder holder, int position) {
        // The cast holds because getViewHolder returns this ViewHolder type.
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvMessageItemTitle.setText(bean.getTitle());
        mHolder.tvMessageItem1.setText(bean.getCreatedate());
        // Only isread 1 hides the dot, and any other value shows it. INVISIBLE keeps the dot's
        // space, so the row text does not shift.
        if(bean.getIsread() == 1){
            mHolder.tvMessageItemPoint.setVisibility(View.INVISIBLE);
        }else{
            mHolder.tvMessageItemPoint.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
        TextView tvMessageItemTitle;
        ImageView tvMessageItemPoint;
        TextView tvMessageItem1;
        TextView tvMessageItem2;
        TextView tvMessageItem3;

        ViewHolder(View view) {
            // bind fills the five view fields from the row and fails if one of their IDs is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
