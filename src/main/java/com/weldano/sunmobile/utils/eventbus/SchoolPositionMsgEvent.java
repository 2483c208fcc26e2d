/*
 * Carries one list position, fixed at construction, with no range check.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：同学圈动态被删除（列表位置）
 */
public class SchoolPositionMsgEvent {
    private int position;

    public SchoolPositionMsgEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
