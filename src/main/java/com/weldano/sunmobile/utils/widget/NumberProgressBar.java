/*
 * Draws a thin progress bar: the blue reached part from the left padding, then the percent text,
 * then the grey rest up to the right padding. setProgress clamps to 0..100 and asks for a redraw.
 * onMeasure takes the height from the text size so the label fits, and the width follows the
 * parent's spec.
 */
package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 数字进度条：a horizontal bar, done part in blue and the rest in grey, with the percent written
 * where the two meet. Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private int mProgress;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarHeight;
    private final float mTextOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mReachedPaint.setColor(Color.rgb(0x2D, 0x96, 0xFB));
        mUnreachedPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        mTextPaint.setColor(Color.rgb(0x2D, 0x96, 0xFB));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * 设置进度(0-100)
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1.5 times the text size leaves room for ascent and descent; e.g. 12sp at density 2 and
        // normal font scale is 24px text, giving 36px plus padding.
        int height = (int) (mTextPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        // The bar length leaves out the text and one gap on each side of it, so at 100% the text
        // still ends inside the view.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * mTextOffset;
        float centerY = getHeight() / 2f;
        // E.g. a width of 200 and progress 30 put the reached end 60 pixels past the left padding.
        float reachedEnd = left + width * mProgress / MAX;
        if (mProgress > 0) {
            canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mReachedPaint);
        }
        // At 0 no blue part is drawn, and the text starts right at the left padding without a gap.
        float textStart = mProgress > 0 ? reachedEnd + mTextOffset : left;
        // ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on centerY.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        float end = getWidth() - getPaddingRight();
        if (unreachedStart < end) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, end, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }
}
