/*
 * Fills one banner page with a picture: createView builds a single ImageView that crops its image
 * to fill the page, and UpdateUI loads the given address into it.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.api.imageload.ImageLoad;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.Holder;

/**
 * Banner 的一页：按图片地址显示一张铺满的图片（首页海报、商品图片）
 */
public class HomeBannerHolderView implements Holder<String> {
    /**
     * Set by createView and drawn into by UpdateUI, so createView must come first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoad.getInstance().displayImage(context, imageView, data,
                R.drawable.default_course_270, R.drawable.default_course_270);
    }
}
