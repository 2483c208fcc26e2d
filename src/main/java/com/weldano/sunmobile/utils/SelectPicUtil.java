/*
 * Opens the camera or the gallery and turns the result into a downscaled, optionally cropped
 * bitmap that is saved back over a local JPEG. The static filePath links the two steps:
 * getByCamera sets it before the camera runs, and onActivityResult reads it for a camera result or
 * replaces it with a fresh copy of the gallery pick. Because filePath is static, only one pending
 * pick is tracked, and it is not kept across a process restart. A null path makes decoding return
 * null.
 */
package com.weldano.sunmobile.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.weldano.sunmobile.utils.log.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 说明：拍照（请求码 102）/ 相册选图（请求码 101）。
 * 图片保存在 filePath；onActivityResult 按比例（如 "1:1"、"16:9"）居中裁剪、保存并返回 Bitmap。
 * 拍照通过 FileProvider（authority：包名 + ".fileProvider"）把文件交给相机。
 */
public class SelectPicUtil {
    public static final int REQUEST_ALBUM = 101;
    public static final int REQUEST_CAMERA = 102;
    /** 图片最长边（px） */
    private static final int MAX_SIDE = 1080;

    /** 最近一次拍照或选图对应的本地文件路径 */
    public static String filePath;

    /** 拍照，照片写入 filePath */
    public static void getByCamera(Activity activity) {
        File file = newImageFile(activity);
        filePath = file.getAbsolutePath();
        // The authority must match a FileProvider declared by the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startForResult(activity, intent, REQUEST_CAMERA);
    }

    /** 从相册选图 */
    public static void getByAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startForResult(activity, intent, REQUEST_ALBUM);
    }

    /** 不裁剪 */
    public static Bitmap onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return onActivityResult(activity, requestCode, resultCode, data, null);
    }

    /**
     * 处理拍照 / 选图结果；其他请求码或失败时返回 null
     *
     * @param ratio 宽高比，如 "1:1"、"16:9"；null 不裁剪
     */
    public static Bitmap onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, String ratio) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        try {
            Bitmap bitmap;
            if (requestCode == REQUEST_CAMERA) {
                // The photo is read from filePath, where EXTRA_OUTPUT told the camera to write it.
                bitmap = decode(filePath);
            } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
                // 相册图片复制到应用目录，之后按本地文件处理
                File file = newImageFile(activity);
                // openInputStream throws FileNotFoundException, which is an IOException, so an
                // unreadable pick ends in the catch below and returns null.
                copy(activity.getContentResolver().openInputStream(data.getData()), file);
                filePath = file.getAbsolutePath();
                bitmap = decode(filePath);
            } else {
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            bitmap = crop(bitmap, ratio);
            // The processed image overwrites its source file, so afterwards filePath names the
            // cropped, downscaled JPEG.
            save(bitmap, new File(filePath));
            return bitmap;
        } catch (IOException e) {
            MyLog.e(e);
            return null;
        }
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            MyLog.e(e);
        }
    }

    private static File newImageFile(Activity activity) {
        // Uses app-specific external storage, and falls back to an internal pictures folder when
        // that is unavailable.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** 按最长边不超过 MAX_SIDE 采样解码 */
    private static Bitmap decode(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size until the longer side fits 1080 px. Example: 4000x3000 gives
        // 4000 and then 2000, both above 1080, then 1000, so the sample is 4 and the result is
        // about 1000x750. If the bounds decode fails, both sizes are -1 and the sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 按宽高比居中裁剪 */
    private static Bitmap crop(Bitmap bitmap, String ratio) {
        // null, or anything not in digits:digits form, leaves the bitmap uncropped.
        if (ratio == null || !ratio.matches("\\d+:\\d+")) {
            return bitmap;
        }
        String[] parts = ratio.split(":");
        int rw = Integer.parseInt(parts[0]);
        int rh = Integer.parseInt(parts[1]);
        // A zero part would divide by zero in the size arithmetic below.
        if (rw == 0 || rh == 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        // Tries the full width first and derives the height; if that is too tall, it uses the full
        // height instead. Example: 1000x750 with "1:1" gives 1000 > 750, so the crop is 750x750 at
        // x offset 125. With "16:9" it gives 1000x562 at y offset 94.
        int cropHeight = width * rh / rw;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * rw / rh;
        }
        if (cropWidth == width && cropHeight == height) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        if (in == null) {
            throw new IOException("no input stream");
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
