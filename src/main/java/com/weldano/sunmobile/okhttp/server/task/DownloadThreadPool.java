/*
 * Runs downloads on a fixed pool of three threads. The unbounded queue holds any extra tasks, so
 * execute does not reject them while the pool runs.
 */
package com.weldano.sunmobile.okhttp.server.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 下载线程池，最多同时下载 3 个，其余排队
 */
public class DownloadThreadPool {

    private final ExecutorWithListener executor = new ExecutorWithListener(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    public ExecutorWithListener getExecutor() {
        return executor;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
