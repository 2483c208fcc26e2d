/*
 * Wraps one shared download manager so callers can queue, look up, pause and remove downloads
 * keyed by URL. Each add builds a GET request for the URL through the HTTP utility and hands it to
 * the manager with the listener; the other methods forward to the manager. getInstance must run
 * first, because it is what fetches the manager from the download service.
 */
package com.weldano.sunmobile.api.net;

import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.okhttp.request.GetRequest;
import com.weldano.sunmobile.okhttp.server.download.DownloadInfo;
import com.weldano.sunmobile.okhttp.server.download.DownloadManager;
import com.weldano.sunmobile.okhttp.server.download.DownloadService;
import com.weldano.sunmobile.okhttp.server.listener.DownloadListener;

import java.util.List;

public class Download {

    private DownloadManager downloadManager;
    private static Download instance = null;

    /**
     * The manager is fetched from the download service only when the instance is first created;
     * every later call returns the same object with the same manager.
     */
    public static Download getInstance() {
        if (instance == null) {
            instance = new Download();
            instance.downloadManager = DownloadService.getDownloadManager();
        }
        return instance;
    }

    /**
     * Only the url and listener reach the manager here; no target folder or file name is passed.
     */
    public DownloadInfo addTask(String url, DownloadListener listener) {
        GetRequest request = OkHttpUtils.get(url);
        return downloadManager.addTask(url, request, listener);
    }

    /**
     * Works like the URL-only form, but the folder and file name go to the manager ahead of the
     * URL.
     */
    public DownloadInfo addTask(String targetFolder, String fileName, String url, DownloadListener listener) {
        GetRequest request = OkHttpUtils.get(url);
        return downloadManager.addTask(targetFolder,  fileName, url, request, listener);
    }

    public List<DownloadInfo> getAllTask() {
        return downloadManager.getAllTask();
    }

    public DownloadInfo getDownloadInfo(String url) {
        return downloadManager.getDownloadInfo(url);
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public void pauseAllTask() {
        downloadManager.pauseAllTask();
    }

    public void pauseTask(String url) {
        downloadManager.pauseTask(url);
    }

    /**
     * Always passes true as the second argument to the manager's removeTask.
     */
    public void removeTask(String url) {
        downloadManager.removeTask(url, true);
    }

}
