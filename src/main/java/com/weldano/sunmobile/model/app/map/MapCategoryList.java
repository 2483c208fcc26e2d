/*
 * One learning map category: a numeric id and a display name, both read-only.
 */
package com.weldano.sunmobile.model.app.map;

/**
 * 学习地图的一个分类
 */
public class MapCategoryList {
    private int categoryid;
    private String name;

    public int getCategoryid() {
        return categoryid;
    }

    public String getName() {
        return name;
    }
}
