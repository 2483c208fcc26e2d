/*
 * Carries one integer project id, fixed at construction.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：当前项目切换
 */
public class ProjectMsgEvent {
    private int projectId;

    public ProjectMsgEvent(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }
}
