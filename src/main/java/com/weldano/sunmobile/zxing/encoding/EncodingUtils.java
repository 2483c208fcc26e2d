/*
 * Turns text into a QR code bitmap with an optional centred logo. createQRCode encodes the text
 * with ZXing, copies each matrix cell into a black or white pixel array and, when a logo is given,
 * passes the bitmap to addLogo, which redraws it with the logo on a new canvas; a null from either
 * step becomes the result.
 */
package com.weldano.sunmobile.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.HashMap;
import java.util.Map;

public class EncodingUtils {

    private static Bitmap addLogo(Bitmap bitmap_qrcode, Bitmap bitmap_logo) {
        if (bitmap_qrcode == null) {
            return null;
        }

        if (bitmap_logo == null) {
            return bitmap_qrcode;
        }

        int width = bitmap_qrcode.getWidth();
        int height = bitmap_qrcode.getHeight();
        int logoWidth = bitmap_logo.getWidth();
        int logoHeight = bitmap_logo.getHeight();
        if (width == 0 || height == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap_qrcode;
        }
        // logo 占二维码宽度的五分之一
        float scaleFactor = width * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bitmap_qrcode, 0, 0, null);
            // Scaling about the centre keeps the logo centred: it is drawn at (width - logoWidth)
            // / 2, so its own centre lies on width / 2, the point the scale leaves fixed.
            canvas.scale(scaleFactor, scaleFactor, width / 2, height / 2);
            canvas.drawBitmap(bitmap_logo, (width - logoWidth) / 2, (height - logoHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * Returns null for null or empty text, or when encoding throws WriterException.
     */
    public static Bitmap createQRCode(String str, int width, int height, Bitmap bitmap_logo) {
        Bitmap bitmap = null;
        try {
            if (str == null || "".equals(str)) {
                return null;
            }
            // 把输入的文本转为二维码
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error correction, so the code stays readable with part of
            // it hidden, as by the logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);

            BitMatrix qrCodeMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hints);

            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (qrCodeMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (bitmap_logo != null) {
                bitmap = addLogo(bitmap, bitmap_logo);
            }

        } catch (WriterException e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }


}
