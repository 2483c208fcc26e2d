/*
 * Draws a blurred copy of another ImageView's current bitmap. onDraw shrinks the bitmap by SCALE
 * with filtering, keeps that small copy, and stretches it over this whole view with a filtering
 * paint; VEIL is then painted on top. The small copy is rebuilt only when the ImageView hands back
 * a different bitmap object.
 */
package com.weldano.sunmobile.utils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 模糊背景：draws the picture of the ImageView given to setBlurredView shrunk to an eighth and
 * stretched back over this view (which blurs it), under a dark veil so text on it stays readable.
 */
public class BlurView extends View {
    private static final int SCALE = 8;
    private static final int VEIL = 0x66000000;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mDst = new Rect();
    private ImageView mBlurredView;
    private Bitmap mSource;
    private Bitmap mSmall;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 要模糊显示的 ImageView，取其当前图片
     */
    public void setBlurredView(ImageView blurredView) {
        mBlurredView = blurredView;
        // This only redraws this view; a later picture change in the ImageView shows only when
        // this view is redrawn again.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = mBlurredView == null ? null : mBlurredView.getDrawable();
        // With no ImageView or a drawable that is not a BitmapDrawable, only the veil is drawn.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap != mSource) {
                mSource = bitmap;
                // E.g. an 800×600 bitmap becomes 100×75; Math.max keeps a tiny bitmap at least 1
                // pixel wide and high.
                mSmall = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / SCALE),
                        Math.max(1, bitmap.getHeight() / SCALE), true);
            }
            if (mSmall != null) {
                mDst.set(0, 0, getWidth(), getHeight());
                canvas.drawBitmap(mSmall, null, mDst, mPaint);
            }
        }
        canvas.drawColor(VEIL);
    }
}
