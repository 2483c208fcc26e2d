/*
 * A RelativeLayout that sizes itself and its children as a square whose side is the width it is
 * offered, so a cell stays square whatever its content height.
 */
package com.weldano.sunmobile.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 方形图片布局，重写OnMeasure强制让宽度和高度一样
 */
public class SquareItemLayout extends RelativeLayout {
    public SquareItemLayout(Context context) {
        super(context);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the specs alone, with 0 as the fallback, so the width is fixed
        // before any child is measured.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        // 高度和宽度一样
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // Both specs pass that width as EXACTLY. For example, a 320px wide cell also gets a height
        // of 320px.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
