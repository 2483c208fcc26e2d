/*
 * Carries the list of map categories from the server; the getter returns the stored list itself,
 * which stays null until setCategoryList runs.
 */
package com.weldano.sunmobile.model.api;

import com.weldano.sunmobile.model.app.map.MapCategoryList;

import java.util.List;

public class MapCategoryListApiResponse extends ApiResponse {

    private List<MapCategoryList> categoryList;

    public List<MapCategoryList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<MapCategoryList> categoryList) {
        this.categoryList = categoryList;
    }
}
