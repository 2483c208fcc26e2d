/*
 * Carries the category list for the people-finder page; the getter hands back the stored list
 * reference, which is null if never set.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.mine.MineTypeEntity;

import java.util.List;

/**
 * 找人页的分类(部门、岗位...)
 */
public class MineTypeApiResponse extends ApiResponse {
    private List<MineTypeEntity> typeList;

    public List<MineTypeEntity> getTypeList() {
        return typeList;
    }
}
