/*
 * Single no-argument callback, so the listener has to read the task list again itself.
 */
package com.weldano.sunmobile.core.download;

/**
 * 下载任务结束(或新任务加入)时由DownloadTaskManager通知，界面据此刷新下载列表。
 */
public interface DownloadTaskEndListaner {
    void OnTaskEndListener();
}
