/*
 * Measures and empties the app's internal cache directory, and also the external one when external
 * storage is mounted. Sizes are summed recursively over files and printed in the largest unit that
 * is at least 1. Clearing removes everything below each directory but keeps the directories
 * themselves.
 */
package com.weldano.sunmobile.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 说明：应用缓存（内部与外部 cache 目录）的大小计算与清理
 */
public class DataCleanManager {

    /** 缓存总大小，格式如 "0K"、"12.50KB"、"3.20MB" */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** 清空内部与外部缓存目录 */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // A null directory (for example, when no external cache is available) or a missing path
        // counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory, so that subtree adds nothing.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** 删除目录下的所有文件和子目录，保留目录本身 */
    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied first because File.delete fails on a non-empty directory.
                // Failed deletes are not reported.
                deleteDirContent(child);
                child.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        // Example: 512 bytes is 0.5 KB and prints "0K". 12800 bytes prints "12.50KB". 5,242,880
        // bytes is 5120 KB, which is 5 MB and prints "5.00MB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // Rounds half-up to two decimals; toPlainString avoids exponent notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
