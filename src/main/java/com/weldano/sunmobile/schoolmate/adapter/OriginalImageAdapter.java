/*
 * Shows a list of image URLs as square cells of a fixed pixel width. Each cell is loaded through
 * ImageLoad, with one default picture used as both placeholder and error image.
 */
package com.weldano.sunmobile.schoolmate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;

import java.util.List;

/**
 * Description:原图的适配器
 */
public class OriginalImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imgUrlList;
    /**
     * Side length in pixels of each square cell; used for both its width and its height.
     */
    private int width;

    /**
     * 原图适配器的构造
     *
     * @param context
     * @param imgUrlList 原图数组
     * @param width      要加载的原图的宽
     */
    public OriginalImageAdapter(Context context, List<String> imgUrlList, int width) {
        this.context = context;
        this.imgUrlList = imgUrlList;
        this.width = width;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return imgUrlList != null ? imgUrlList.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return imgUrlList != null ? imgUrlList.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused. The layout params
        // make each cell width by width, so a width of 200 gives a 200×200 cell.
        View itemView = View.inflate(context, R.layout.include_iv, null);
        String imgUrl = imgUrlList.get(position);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, width);
        ImageView ivPublish = (ImageView) itemView.findViewById(R.id.iv_publish_Include);
        itemView.setLayoutParams(layoutParams);
        ImageLoad.getInstance().displayImage(context, ivPublish, imgUrl, R.drawable.default_course_270,
                R.drawable.default_course_270);
        return itemView;
    }

    @SuppressWarnings("unused")
    protected class ViewHolder {
        public ViewHolder(View view) {
        }

        public ImageView ivPublishInclude;

    }

}
