/*
 * Carries a list position, a record id and a status string, where unset ids stay at -1 and unset
 * status stays null. There are three constructors for the callers' cases, and the getters never
 * change the stored values.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：考试 / 调查提交后通知列表与详情刷新；未给出的位置和记录 id 为 -1
 */
public class ExamineUpdateData {
    private int position = -1;
    private int actTestHistoryId = -1;
    private String status;

    /**
     * Leaves position and record id at -1 and status null.
     */
    public ExamineUpdateData() {
    }

    /** 培训考试：新的考试记录 id 与考试状态 */
    public ExamineUpdateData(int actTestHistoryId, String examStatus) {
        // Position stays at -1 here, so receivers can treat -1 as "no list row to update".
        this.actTestHistoryId = actTestHistoryId;
        this.status = examStatus;
    }

    /** 调查：列表位置、新的记录 id 与状态 */
    public ExamineUpdateData(int position, int actTestHistoryId, String status) {
        this.position = position;
        this.actTestHistoryId = actTestHistoryId;
        this.status = status;
    }

    public int getPosition() {
        return position;
    }

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public String getStatus() {
        return status;
    }
}
