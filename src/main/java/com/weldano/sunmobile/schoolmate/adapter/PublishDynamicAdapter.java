/*
 * Backs a grid of the image thumbnails chosen for a post, followed by an add-photo cell while
 * fewer than nine images are chosen. getItemCount sets the number of cells. onBindViewHolder
 * decides for each position whether to show the add icon or to load an image with Glide from a URL
 * or a local file.
 */
package com.weldano.sunmobile.schoolmate.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.utils.ApiConstants;
import com.weldano.sunmobile.utils.util.DisplayUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>Description:发表话题动态的适配器 </p>
 */
public class PublishDynamicAdapter extends RecyclerView.Adapter {
    private ArrayList<String> mListData;
    private Activity mActivity;
    /**
     * Side of each square cell: 63dp converted to pixels in the constructor.
     */
    private int width;

    public PublishDynamicAdapter(ArrayList<String> listData, Activity mActivity) {
        mListData = listData;
        this.mActivity = mActivity;

        //动态计算宽度值
        width = DisplayUtil.dip2px(mActivity, 63.0F);
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add icon and caps the total at nine: 3 paths give 4 cells, 8 paths
        // give 9, and 9 or more give 9 with no add cell.
        int count = mListData.size() + 1;
        return count <= 9 ? count : 9;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The last cell shows the add icon. With 8 paths the last position is 8, which skips this
        // branch and reaches the final else, which still shows the icon.
        if (getItemCount() - 1 == position && position < 8) {
            viewHolder.ivAddImg.setImageResource(R.drawable.add_photo);
        } else if ((position) < mListData.size()) {
            String imgPath = mListData.get(position);
            Uri uri;
            // Paths starting with "http" are used as URLs as they are. Paths starting with
            // "resources" get ApiConstants.API_URL put in front. All other paths are treated as
            // local files.
            if (imgPath.startsWith("http") || imgPath.startsWith("resources")) {
                String httpPath = imgPath;
                if (imgPath.startsWith("resources")) {
                    httpPath = ApiConstants.API_URL + imgPath;
                }
               uri = Uri.parse(httpPath);
            } else {
                File file = new File(mListData.get(position));
               uri = Uri.fromFile(file);
            }
            Glide.with(mActivity).load(uri).centerCrop().thumbnail(0.5f)
                    .placeholder(R.drawable.add_photo).error(R.drawable.add_photo).into(viewHolder.ivAddImg);
        } else {
            viewHolder.ivAddImg.setImageResource(R.drawable.add_photo);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mActivity).inflate(R.layout.public_adp_recycle, null);
        ViewHolder viewHolder = new ViewHolder(item);
        item.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivAddImg;

        public ViewHolder(View view) {
            super(view);
            this.ivAddImg = (ImageView) itemView.findViewById(R.id.iv_add_img);
        }
    }
}
