/*
 * Fills a RecyclerView with only the image of each goods entry, as square cells of 78dp converted
 * to pixels. onCreateViewHolder inflates a cell and forces its size, and onBindViewHolder loads
 * the entry's image with a fallback drawable. MallOrderAdapter uses it for the image strip of
 * orders that contain several goods.
 */
package com.weldano.sunmobile.mall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.model.app.mall.GoodsEntity;
import com.weldano.sunmobile.utils.util.DisplayUtil;

import java.util.ArrayList;

public class MallMoreGoodsAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private ArrayList<GoodsEntity> mListData;
    private int itemSize;

    public MallMoreGoodsAdapter(ArrayList<GoodsEntity> listData, Activity activity) {
        mListData = listData;
        mActivity = activity;
        // Converted once here, so every cell created later shares the same pixel size.
        itemSize = DisplayUtil.dip2px(activity, 78.0F);
    }

    public int getItemCount() {
        return this.mListData.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ImageLoad.getInstance().displayImage(mActivity.getApplicationContext(), holder.ivAddImg,
                mListData.get(position).getGoodsImg(), R.drawable.default_course_270, R.drawable.default_course_270);
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflating with a null parent drops the root's layout parameters from the XML, which is
        // why the size is set explicitly two lines below.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.public_adp_recycle, null);
        ViewHolder holder = new ViewHolder(view);
        view.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAddImg;

        public ViewHolder(View view) {
            super(view);
            this.ivAddImg = ((ImageView) view.findViewById(R.id.iv_add_img));
        }
    }
}
