/*
 * Feeds a RecyclerView with the avatars of users who liked an item, one image per user.
 * onCreateViewHolder inflates and binds a holder, and onBindViewHolder loads the user's image into
 * it.
 */
package com.weldano.sunmobile.ask.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.model.app.UserEntity;
import com.weldano.sunmobile.utils.ViewUtils;

import java.util.List;

/**
 * 内页点赞页适配器
 */
public class AskZanListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<UserEntity> list;
    private final LayoutInflater inflater;

    public AskZanListAdapter(Context context, List<UserEntity> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holderThis = (ViewHolder) viewHolder;
        ViewUtils.setHeadImg(holderThis.ivZanImg , list.get(position).getUserImg());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the item the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.zan_item_img, viewGroup, false);
        ViewHolder holderThis = new ViewHolder(view);
        return holderThis;
    }

    /**
     * Passes the item view to the base holder, then binds ivZanImg through ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivZanImg;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
