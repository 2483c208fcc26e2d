package com.weldano.sunmobile.utils.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner.
 *
 * @param <T> the type of the page's data
 */
public interface Holder<T> {
    /**
     * 创建页面View
     */
    View createView(Context context);

    /**
     * 把数据显示到createView创建的View上
     */
    void UpdateUI(Context context, int position, T data);
}
