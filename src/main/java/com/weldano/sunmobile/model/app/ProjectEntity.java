/*
 * Holds a project's id, name, image, index number and app name. Two sets of accessors read and
 * write the same fields: setId and setProjectId overwrite each other, as do setName and
 * setProjectName, and setImg and setProjectImg. Whichever setter runs last wins, and both getters
 * of a pair always agree. Only getAppName changes what it returns.
 */
package com.weldano.sunmobile.model.app;

import java.io.Serializable;

/**
 * 项目
 */
public class ProjectEntity implements Serializable {
    private int projectId;
    private String appName;//app成功入职:归属app名称
    private int indexNumber;
    private String projectName;
    private String projectImg;

    /**
     * Leaves projectId and indexNumber at 0 and every String null.
     */
    public ProjectEntity() {
    }

    /**
     * Sets only the id. For example, new ProjectEntity(5) gives getId() 5, while getName() and
     * getImg() return null.
     */
    public ProjectEntity(int projectId) {
        this.projectId = projectId;
    }

    /**
     * Never returns null: a null appName gives "", while an empty or blank value is returned
     * unchanged.
     */
    public String getAppName() {
        return appName ==null? "":appName;
    }

    /**
     * Reads projectId, the same field as getProjectId.
     */
    public int getId() {
        return projectId;
    }

    public String getImg() {
        return projectImg;
    }

    public int getIndexNumber() {
        return indexNumber;
    }

    public String getName() {
        return projectName;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(int projectId) {
        this.projectId = projectId;
    }

    public void setImg(String projectImg) {
        this.projectImg = projectImg;
    }

    public void setIndexNumber(int indexNumber) {
        this.indexNumber = indexNumber;
    }

    public void setName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectImg(String projectImg) {
        this.projectImg = projectImg;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
