/*
 * Carries one integer index, fixed at construction and not range-checked.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：课程详情（下载模式）的页签就绪：0 资源，1 简介
 */
public class StudyInfoDownloadMsgEvent {
    private int index;

    public StudyInfoDownloadMsgEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
