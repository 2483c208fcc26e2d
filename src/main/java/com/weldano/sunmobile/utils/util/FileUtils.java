/*
 * Turns path strings into File objects, keeping only paths that name an existing regular file. It
 * also cuts the last name segment out of a path or address, and deletes single files. Both
 * getListFile and the String form of delFile test for null or empty through StrUtil before
 * building a File, so such paths are skipped or answer false instead of throwing.
 */
package com.weldano.sunmobile.utils.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：本地文件工具
 */
public class FileUtils {

    /** 路径列表中本地存在的文件（服务器图片路径等被跳过） */
    public static List<File> getListFile(ArrayList<String> paths) {
        List<File> files = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                File file = getFileExists(path);
                if (file != null) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /** 文件存在时返回它，否则返回 null */
    public static File getFileExists(String path) {
        if (StrUtil.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // Directories are treated as missing, because isFile is false for them.
        return file.isFile() ? file : null;
    }

    /** 地址或路径中最后一个 / 之后的文件名（去掉 ? 之后的参数） */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // E.g. "a/b/c.jpg?x=1" is first cut to "a/b/c.jpg" and gives "c.jpg"; with no slash,
        // lastIndexOf is -1 and the whole name comes back.
        return name.substring(name.lastIndexOf('/') + 1);
    }

    public static boolean delFile(String path, Context context) {
        return !StrUtil.isEmpty(path) && delFile(new File(path), context);
    }

    /** 删除本地文件（context 保留给调用方，不使用） */
    public static boolean delFile(File file, Context context) {
        return file != null && file.isFile() && file.delete();
    }
}
