/*
 * Receives a download's updates from DownloadTask.deliver on the main thread; each onFinish or
 * onError comes right after an onProgress for the same update.
 */
package com.weldano.sunmobile.okhttp.server.listener;

import com.weldano.sunmobile.okhttp.server.download.DownloadInfo;

/**
 * 下载监听，在主线程回调；onProgress 在每次进度或状态变化时调用
 */
public abstract class DownloadListener {

    /**
     * A value kept for the caller; nothing here reads it.
     */
    private Object userTag;

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
