/*
 * Crops a bitmap to its centred square and paints that square through a circular mask, as a Glide
 * bitmap transformation. Glide calls transform, which ignores the requested output size and
 * delegates to circleCrop. getId returns the class name, which Glide uses as this transformation's
 * cache key.
 */
package com.weldano.sunmobile.api.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片圆形裁剪处理
 */
public class CircleTransform extends BitmapTransformation {
    public CircleTransform(Context context) {
        super(context);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap bitmap;
        // The square side is the shorter edge, taken from the middle: a 300x200 source gives size
        // 200, x = 50, y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        bitmap = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap of the same size and config is reused when available; otherwise a new
        // one is created.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();

        // The CLAMP shader maps the square's pixels onto the canvas at the same coordinates, so
        // drawing a circle of radius size/2 centred at (r, r) paints only the inscribed disc.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
