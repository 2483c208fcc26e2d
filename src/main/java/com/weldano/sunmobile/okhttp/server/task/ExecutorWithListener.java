/*
 * Thread pool that, after each task, posts one main-thread notification to every registered
 * OnTaskEndListener, passing the Runnable given to execute.
 */
package com.weldano.sunmobile.okhttp.server.task;

import com.weldano.sunmobile.okhttp.OkHttpUtils;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池：每个任务执行完后在主线程通知 OnTaskEndListener
 */
public class ExecutorWithListener extends ThreadPoolExecutor {

    /**
     * Copy-on-write, so listeners can be added while a notification loop runs.
     */
    private final List<OnTaskEndListener> listeners = new CopyOnWriteArrayList<>();

    public ExecutorWithListener(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void addOnTaskEndListener(OnTaskEndListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void afterExecute(final Runnable r, Throwable t) {
        // Runs on the worker thread whether the task finished or threw. The throwable is not
        // passed on, so listeners cannot tell the two apart.
        super.afterExecute(r, t);
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                for (OnTaskEndListener listener : listeners) {
                    listener.onTaskEnd(r);
                }
            }
        });
    }

    public interface OnTaskEndListener {
        void onTaskEnd(Runnable runnable);
    }
}
