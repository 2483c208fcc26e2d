/*
 * Lazily creates one DownloadManager on first request; the lock keeps concurrent first calls from
 * creating two.
 */
package com.weldano.sunmobile.okhttp.server.download;

/**
 * 持有全局唯一的 DownloadManager
 */
public class DownloadService {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
