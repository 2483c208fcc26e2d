/*
 * Extends ApiResponse with a list of ProjectEntity and a separate int count.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.ProjectEntity;

import java.util.List;

public class ProjectListApiResponse extends ApiResponse {

    private List<ProjectEntity> projectList;
    /**
     * Set on its own and never compared with projectList, so it need not equal projectList.size().
     */
    private int projectTotal;

    public List<ProjectEntity> getProjectList() {
        return projectList;
    }

    public int getProjectTotal() {
        return projectTotal;
    }

    public void setProjectList(List<ProjectEntity> projectList) {
        this.projectList = projectList;
    }

    public void setProjectTotal(int projectTotal) {
        this.projectTotal = projectTotal;
    }
}
