/*
 * Carries one progress value that can be replaced through setProgress after construction, so one
 * instance can be reused.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：考试成绩环形进度动画的当前进度
 */
public class ExamineProgressEvent {
    private int progress;

    public ExamineProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
