/*
 * Draws a circular progress indicator sized to the smaller padded side of the view. Each setter
 * stores its value and calls invalidate, and onDraw works out the geometry again on every pass. It
 * paints a grey full ring, then a clockwise arc from twelve o'clock for the clamped progress
 * fraction, then an optional centred drawable. The one Paint and RectF are reused across draws, so
 * onDraw sets their stroke width and colour each time.
 */
package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.weldano.sunmobile.utils.ColorArgbConstants;

/**
 * 圆环进度条：a grey ring with an arc for progress/max drawn clockwise from the top, and an
 * optional drawable (pause, continue, done...) in the middle.
 */
public class RingProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mProgressColor = ColorArgbConstants.COLOR_2D96FB;
    private Drawable mRingDrawable;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Negative values become 0 here; values above max are clamped only when drawing.
        mProgress = Math.max(0, progress);
        invalidate();
    }

    /**
     * 进度弧的颜色（ARGB）
     */
    public void setCricleProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    /**
     * 圆环中间的图片
     */
    @SuppressWarnings("deprecation")
    public void setRingDrawable(int resId) {
        mRingDrawable = resId == 0 ? null : getResources().getDrawable(resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The stroke is a twelfth of the square side and at least 2 px: a 120 px side gives a 10
        // px stroke and r = 120/2 − 10/2 = 55.
        float stroke = Math.max(2f, size / 12);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is pulled in by half the stroke, so the stroke's outer edge stays inside the
        // padded square.
        float r = size / 2 - stroke / 2;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(ColorArgbConstants.COLOR_E5E5E5);
        canvas.drawOval(mOval, mPaint);
        // Testing mMax > 0 avoids dividing by zero, and a zero or negative max draws no arc.
        if (mMax > 0 && mProgress > 0) {
            mPaint.setColor(mProgressColor);
            // A start of −90° is the top of the ring. Progress 25 of 100 sweeps 90°, and progress
            // above max is capped to a full 360°.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
        }
        if (mRingDrawable != null) {
            // Half the side of the inner image: with r = 55 and stroke = 10, (int)45 / 2 + 1 = 23,
            // a 46 px square inside the ring.
            int half = (int) (r - stroke) / 2 + 1;
            mRingDrawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            mRingDrawable.draw(canvas);
        }
    }
}
