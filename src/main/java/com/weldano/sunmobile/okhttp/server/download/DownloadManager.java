/*
 * Keeps the list of downloads, one DownloadInfo per URL, and decides whether adding a URL again
 * reuses, leaves alone or restarts its download. Starting means creating a fresh DownloadTask,
 * marking the info WAITING and queuing the task on the pool. Pausing and removing reach the
 * running download through the task stored on the info.
 */
package com.weldano.sunmobile.okhttp.server.download;

import android.text.TextUtils;

import com.weldano.sunmobile.okhttp.OkHttpUtils;
import com.weldano.sunmobile.okhttp.request.GetRequest;
import com.weldano.sunmobile.okhttp.server.listener.DownloadListener;
import com.weldano.sunmobile.okhttp.server.task.DownloadThreadPool;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载管理：任务以 url 区分，在 DownloadThreadPool 中执行
 */
public class DownloadManager {

    /**
     * Copy-on-write, so iteration in getDownloadInfo and pauseAllTask walks a snapshot even if the
     * list changes meanwhile.
     */
    private final List<DownloadInfo> tasks = new CopyOnWriteArrayList<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();

    /** 下载到默认目录，文件名取 url 的最后一段 */
    public DownloadInfo addTask(String url, GetRequest request, DownloadListener listener) {
        return addTask(OkHttpUtils.getDefaultDownloadDir(), null, url, request, listener);
    }

    /**
     * 下载到 targetFolder/fileName。同一 url 已有任务时：等待或下载中的只换监听，
     * 已完成且文件还在的直接返回，其余（暂停、出错）继续下载。
     */
    public DownloadInfo addTask(String targetFolder, String fileName, String url, GetRequest request, DownloadListener listener) {
        DownloadInfo info = getDownloadInfo(url);
        if (info == null) {
            if (TextUtils.isEmpty(fileName)) {
                fileName = fileNameOf(url);
            }
            info = new DownloadInfo(url, new File(targetFolder, fileName).getAbsolutePath(), request);
            tasks.add(info);
        } else {
            // An existing entry keeps its target path. Only the request is replaced, and the next
            // start uses it.
            info.setRequest(request);
        }
        if (listener != null) {
            info.setListener(listener);
        }
        int state = info.getState();
        if (state == DownloadInfo.WAITING || state == DownloadInfo.DOWNLOADING
                || state == DownloadInfo.FINISH && new File(info.getTargetPath()).exists()) {
            return info;
        }
        DownloadTask task = new DownloadTask(info);
        info.setTask(task);
        info.setState(DownloadInfo.WAITING);
        // Reports WAITING to the listener before queuing, since the pool may not run the task at
        // once.
        task.deliver(null);
        threadPool.execute(task);
        return info;
    }

    public List<DownloadInfo> getAllTask() {
        // Returns the live list, not a copy.
        return tasks;
    }

    public DownloadInfo getDownloadInfo(String url) {
        for (DownloadInfo info : tasks) {
            if (TextUtils.equals(info.getUrl(), url)) {
                return info;
            }
        }
        return null;
    }

    public void pauseTask(String url) {
        DownloadInfo info = getDownloadInfo(url);
        if (info != null && info.getTask() != null) {
            info.getTask().pause();
        }
    }

    public void pauseAllTask() {
        for (DownloadInfo info : tasks) {
            pauseTask(info.getUrl());
        }
    }

    /** 停止并移除任务，deleteFile 为 true 时删除已下载的文件 */
    public void removeTask(String url, boolean deleteFile) {
        DownloadInfo info = getDownloadInfo(url);
        if (info == null) {
            return;
        }
        // The listener is cleared first, so the PAUSE update that pause() may post finds no
        // listener and is dropped.
        info.removeListener();
        if (info.getTask() != null) {
            info.getTask().pause();
        }
        tasks.remove(info);
        if (deleteFile) {
            new File(info.getTargetPath()).delete();
        }
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    private static String fileNameOf(String url) {
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download_" + System.currentTimeMillis() : name;
    }
}
