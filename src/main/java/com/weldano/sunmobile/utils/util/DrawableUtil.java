/*
 * Puts one drawable resource on a chosen side of a TextView. Both public methods load the drawable
 * and set its bounds, either from the given size or from the drawable's intrinsic size. They then
 * hand it to setDrawable, which picks the side and sets the gap.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 说明：给 TextView 设置上下左右的图标
 */
public class DrawableUtil {

    /**
     * @param gravity Gravity.LEFT(3) / TOP(48) / RIGHT(5) / BOTTOM(80)
     * @param padding 图标与文字的间距（px）
     */
    public static void setControlsDrawable(Context context, TextView textView, int resId, int width, int height,
                                           int gravity, int padding) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // If getDrawable returns null, the TextView is left unchanged.
        if (drawable == null) {
            return;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would have empty bounds and not show.
        drawable.setBounds(0, 0, width, height);
        setDrawable(textView, drawable, gravity, padding);
    }

    /** 使用图片原始尺寸 */
    public static void setControlsDrawable(Context context, TextView textView, int resId, int gravity, int padding) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setDrawable(textView, drawable, gravity, padding);
    }

    private static void setDrawable(TextView textView, Drawable drawable, int gravity, int padding) {
        // Only TOP, RIGHT and BOTTOM are matched. LEFT and any other value, including
        // Gravity.START, go to the left.
        switch (gravity) {
            case Gravity.TOP:
                // Each branch passes null for the other three sides, which clears any icon already
                // set there.
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case Gravity.RIGHT:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case Gravity.BOTTOM:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
        }
        textView.setCompoundDrawablePadding(padding);
    }
}
