/*
 * compressImage shrinks a thumbnail by encoding it through bmpToByteArray as a JPEG at quality 90,
 * scaling it down while the bytes exceed 32KB.
 */
package com.weldano.sunmobile.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的图片工具：位图转 JPEG 字节数组、把缩略图缩小到微信的 32KB 上限以内
 */
public class ImageUtil {

    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int JPEG_QUALITY = 90;

    /**
     * The bitmap is recycled only after compress, because the stream already holds the bytes. A
     * recycled bitmap can no longer be used by the caller.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 每次按 0.8 缩小，直到 bmpToByteArray 的结果不超过 32KB；null 原样返回
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        Bitmap result = image;
        // Each pass re-encodes the bitmap and scales both sides by 0.8, for example 1000x800, then
        // 800x640, then 640x512. The loop stops once the JPEG is at most 32768 bytes or a side is
        // down to 1 pixel, which keeps the scaled size from reaching 0.
        while (bmpToByteArray(result, false).length > THUMB_MAX_BYTES
                && result.getWidth() > 1 && result.getHeight() > 1) {
            result = Bitmap.createScaledBitmap(result, (int) (result.getWidth() * 0.8f),
                    (int) (result.getHeight() * 0.8f), true);
        }
        return result;
    }
}
