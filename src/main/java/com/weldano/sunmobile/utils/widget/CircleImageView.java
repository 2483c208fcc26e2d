/*
 * Clips the normal ImageView drawing to a circle centred in the padded content area. The path is
 * rebuilt on each draw, so size and padding changes take effect at once.
 */
package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：an ImageView that shows its image cut to the largest circle that fits in the view.
 */
public class CircleImageView extends ImageView {
    private final Path mClipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is half the shorter content side; e.g. content 100×60 gives radius 30, so a
        // wide view still shows a circle, not an oval.
        float radius = Math.min(cx - getPaddingLeft(), cy - getPaddingTop());
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring the saved count drops the clip, so later drawing on this canvas is not cut.
        canvas.restoreToCount(save);
    }
}
