/*
 * Compresses a batch of image files on a background thread and reports back on the main thread
 * through OnMultiCompressListener. Callers chain get, load, setMaxSize and putGear, then call
 * launch. Each file in list order is subsampled while decoding, scaled to the long-side limit,
 * then re-encoded as JPEG at falling quality. Each result goes to a new file under the cache
 * directory. Results keep input order, and the first exception abandons the whole batch so that
 * only onError runs.
 */
package com.weldano.sunmobile.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：按档位缩小长边（档位越高越小：3840 / gear 像素），再降低 JPEG 质量直到不超过 maxSize KB，
 * 结果写入缓存目录 luban/，在子线程执行
 */
public class Luban {

    /**
     * Only the application context is kept, because the worker thread still reads this object
     * after launch returns.
     */
    private final Context context;
    private List<File> files = new ArrayList<>();
    /**
     * Zero, the default, means there is no size target, so each file gets a single JPEG pass at
     * quality 90.
     */
    private int maxSize;
    private int gear = 3;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(List<File> files) {
        // The list is copied, so later changes to the caller's list do not reach a running batch.
        this.files = new ArrayList<>(files);
        return this;
    }

    /** 单张图片的目标大小，单位 KB */
    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public Luban putGear(int gear) {
        // Clamped to at least 1, so 0 or a negative gear uses the full 3840 limit instead of
        // dividing by zero.
        this.gear = Math.max(1, gear);
        return this;
    }

    public void launch(final OnMultiCompressListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the calling thread before the worker starts, so onStart always comes before
        // onSuccess or onError.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<File> result = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        // The index goes into the output file name, so files from one batch
                        // written in the same millisecond get distinct names.
                        result.add(compress(files.get(i), i));
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from any file ends up here. Files already written stay in the
                    // cache directory but are not reported.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compress(File file, int index) throws IOException {
        // Example: gear 3 gives 1280, and gear 1 gives 3840.
        int maxSide = 3840 / gear;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles inSampleSize while the subsampled long side would still reach maxSide. For
        // example, 4000 px at maxSide 1280: 2000 ≥ 1280 gives 2, then 1000 < 1280 stops, so about
        // 2000 px is decoded.
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // An unreadable file makes the full decode return null, which aborts the batch.
        if (bitmap == null) {
            throw new IOException("无法读取图片 " + file);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Subsampling only steps by powers of two, so in the example the 2000 px bitmap is scaled
        // here to exactly 1280 on its long side. Math.max(1, …) keeps a very thin side from
        // rounding to 0.
        if (Math.max(width, height) > maxSide) {
            float scale = maxSide * 1.0f / Math.max(width, height);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        // Tries quality 90, 80 and so on down to 10, and stops at the first output within maxSize
        // KB. If even 10 is too large, that last output is kept.
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (maxSize > 0 && bytes.size() > maxSize * 1024 && quality >= 10);
        bitmap.recycle();

        File dir = new File(context.getCacheDir(), "luban");
        // Created on first use. If creation fails, the whole batch fails.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
    }
}
