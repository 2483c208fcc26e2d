/*
 * Shows one resource page in a banner: createView builds the ImageView and UpdateUI loads the
 * page's image address into it, with one default image for both loading and failure.
 */
package com.weldano.sunmobile.map.adp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.Holder;

/**
 * 关卡 PDF/PPT 资源的一页：按地址显示该页图片。
 */
public class MapResBannerView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_CENTER scales the whole page into view without cropping, keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoad.getInstance().displayImage(context, imageView, data,
                R.mipmap.include_course_default, R.mipmap.include_course_default);
    }
}
