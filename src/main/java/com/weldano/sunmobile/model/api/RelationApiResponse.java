/*
 * Extends ApiResponse with one user's profile data: name strings, ids, an int attention flag, a
 * String array and three entity lists. Every member is a direct accessor with no copying or
 * checks, so any reference field never set reads as null and ints read as 0.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.DepartmentEntity;
import com.weldano.sunmobile.model.app.PostNameEntity;
import com.weldano.sunmobile.model.app.RankEntity;

import java.util.List;

public class RelationApiResponse extends ApiResponse {

    private String orgnames;
    private String createDate;
    private int isAttention;
    private String name;
    private String loginName;
    private String img;
    private int id;
    /**
     * posnames is a single String while posname below is a list of PostNameEntity; the two are set
     * separately and nothing here keeps them in step.
     */
    private String posnames;
    /**
     * The getter and setter pass this array by reference, so writing to an element of the returned
     * array changes this object's contents too.
     */
    private String[] iconPerm;
    private List<PostNameEntity> posname;
    private List<RankEntity> rank;
    private List<DepartmentEntity> department;

    public String getCreateDate() {
        return createDate;
    }

    public List<DepartmentEntity> getDepartment() {
        return department;
    }

    public String[] getIconPerm() {
        return iconPerm;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getName() {
        return name;
    }

    public String getOrgnames() {
        return orgnames;
    }

    public List<PostNameEntity> getPosname() {
        return posname;
    }

    public String getPosnames() {
        return posnames;
    }

    public List<RankEntity> getRank() {
        return rank;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDepartment(List<DepartmentEntity> department) {
        this.department = department;
    }

    public void setIconPerm(String[] iconPerm) {
        this.iconPerm = iconPerm;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgnames(String orgnames) {
        this.orgnames = orgnames;
    }

    public void setPosname(List<PostNameEntity> posname) {
        this.posname = posname;
    }

    public void setPosnames(String posnames) {
        this.posnames = posnames;
    }

    public void setRank(List<RankEntity> rank) {
        this.rank = rank;
    }
}
