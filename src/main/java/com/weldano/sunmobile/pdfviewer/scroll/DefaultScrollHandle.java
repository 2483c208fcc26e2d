package com.weldano.sunmobile.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * PDFView 右侧的页码标签：随滚动位置上下移动，显示当前页码（从 1 开始）
 */
public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        setPadding(padding * 2, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
    }

    /**
     * @param pageNum 显示的页码，从 1 开始
     */
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }

    /**
     * 按滚动比例（0 到 1）把标签放到父控件的相应高度
     */
    public void setScroll(float fraction, int parentHeight) {
        setTranslationY(fraction * Math.max(0, parentHeight - getHeight()));
    }
}
