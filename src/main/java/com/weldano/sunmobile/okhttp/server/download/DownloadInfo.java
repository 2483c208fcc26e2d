/*
 * Holds the state and byte counts of one download, shared by the manager, the pool thread running
 * DownloadTask and listeners on the main thread. The task writes the counters and state as bytes
 * arrive, and listeners read them through the getters.
 */
package com.weldano.sunmobile.okhttp.server.download;

import com.weldano.sunmobile.okhttp.request.GetRequest;
import com.weldano.sunmobile.okhttp.server.listener.DownloadListener;

/**
 * 一个下载任务的信息，以 url 区分
 */
public class DownloadInfo {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private final String url;
    private final String targetPath;
    private volatile GetRequest request;
    /**
     * These fields are volatile because the worker thread writes them while the main thread reads
     * them. state holds one of the constants above.
     */
    private volatile int state = NONE;
    private volatile long totalLength;
    private volatile long downloadLength;
    private volatile DownloadListener listener;
    /**
     * The runner for the latest start or resume; DownloadManager replaces it each time it starts
     * the download.
     */
    private volatile DownloadTask task;

    DownloadInfo(String url, String targetPath, GetRequest request) {
        this.url = url;
        this.targetPath = targetPath;
        this.request = request;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public GetRequest getRequest() {
        return request;
    }

    void setRequest(GetRequest request) {
        this.request = request;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** 0..1 */
    public float getProgress() {
        // Example: 250 of 1000 bytes gives 0.25. An unknown total of 0 gives 0, and a count past
        // the total is capped at 1.
        return totalLength > 0 ? Math.min(1f, downloadLength * 1.0f / totalLength) : 0;
    }

    public long getTotalLength() {
        return totalLength;
    }

    void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        this.listener = null;
    }

    public DownloadTask getTask() {
        return task;
    }

    void setTask(DownloadTask task) {
        this.task = task;
    }
}
