/*
 * Carries a name and an integer id fixed at construction. The id field is named projectId whatever
 * it holds.
 */
package com.weldano.sunmobile.utils.eventbus;

/**
 * 说明：课程分类选择（分类名与分类 id）
 */
public class StudyCategoryEvent {
    private String name;
    private int projectId;

    public StudyCategoryEvent(String name, int projectId) {
        this.name = name;
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public int getProjectId() {
        return projectId;
    }
}
